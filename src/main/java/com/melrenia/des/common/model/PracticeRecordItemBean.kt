/*
 * Describes one sub-record of a practice, holding its local and remote video paths and its
 * questions, and it can be serialized as part of PracticeRecordDetailBean.
 */
package com.melrenia.des.common.model

import android.graphics.drawable.Drawable
import java.io.Serializable

class PracticeRecordItemBean : Serializable {
    var practiceRecordId: Int? = null
    var subVideoId: Int? = null
    var questionList: MutableList<PracticeRecordQuestionBean>? = null
    var recordPath: String? = null
    var originVideoPath: String? = null
    var customName: String? = null
    /**
     * Non-null and starts false, unlike the nullable fields around it.
     */
    var isOnDown: Boolean = false
    var materialId: String? = null
    var mediaUrl: String? = null//完成视频地址
    var videoId : Int ? = null

    var originMediaUrl : String? = null//原视频地址
    /**
     * Drawable is not Serializable, so this field is skipped when the bean is serialized, and it
     * comes back null after deserialization.
     */
    @Transient
    var drawable : Drawable? = null//完成视频图片
    @Transient
    var originDrawable : Drawable? =  null// 原视频图片
}

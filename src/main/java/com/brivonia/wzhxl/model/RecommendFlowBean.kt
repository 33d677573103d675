/*
 * Broad feed-item model that inherits the base item fields, so its adapter type is
 * itemAdatperType. Several fields have the same type as the class (pageResourceList, scaleItem,
 * courseItem, consultantBaseInfoBase, bookList), so one item can carry child items or sub-records
 * to any depth. Fields marked @Transient get the JVM transient modifier, so serializers that
 * honour it skip them. These hold runtime-only state: rendered text, a seek bar and a log property
 * bean.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.text.SpannedString
import androidx.appcompat.widget.AppCompatSeekBar
import com.brivonia.wzhxl.utils.AnnotatedTextWithInlineContent
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.uplog.UpPropertyBean

class RecommendFlowBean : RecommendBaseItemBean()  {
    var picture: String? = null
    var title: String? = null
    var name: String? = null
    var courseId: String? = null
    var answerPeopleCount: String? = null
    var businessType: String? = null
    var detail: String? = null
    var periodNum: String? = null
    var joinCount: String? = null
    var consultingFee: String? = null
    var bannerPicture: String? = null
    var enter: String? = null
    var totalPlayNum: Long? = null
    var buyNum: String? = null
    var id: String? = null
    var author: String? = null
    var avatar: String? = null

    var personPhoto: String? = null
    var introPicture: String? = null
    var totalDuration: String? = null
    var playNum: String? = null
    /**
     * Nested items of this same class; null and empty are different states that readers must check
     * separately.
     */
    var pageResourceList: MutableList<RecommendFlowBean>? = null
    var duration: String? = null
    var ranking: String? = null
    var periodId: Long? = null
    var scalePoolId: String? = null
        /**
         * Kotlin callers can read scalePoolId but cannot assign it; only code in this class, or
         * reflection such as a deserializer, can set it.
         */
        private set
    var anonymous: String? = null

    var questionId: String? = null
    var readNum: Long? = null

    /**
     * Holds Android span text built in memory; because it is transient, it is lost whenever the
     * item is serialized and restored.
     */
    @Transient
    var anwser: SpannedString? = null
    var content: String? = null
    var testTotal: String? = null
    var headLineStatus: String? = null
    var listView: String? = null
    var flowType: Int? = null
    var scaleItem: RecommendFlowBean? = null
    var sceneCode: String? = null
    var miniArticleId: String? = null
    var sourceType: Int? = null
    var style: String? = null
    var subType: String? = null

    var jumpUrl: String? = null

    var articleId: String? = null

    var courseTeacher: String? = null

    var courseItem: RecommendFlowBean? = null

    var consultantBaseInfoBase: RecommendFlowBean? = null

    var route: ARouterBean? = null

    @Transient
    var annotatedTextWithInlineContent: AnnotatedTextWithInlineContent? = null
    var intro:String? = null
    /**
     * Nullable but starts as false, so readers must treat null and false alike if a deserializer
     * writes null.
     */
    var nameMax:Boolean? = false

    var secondaryTagName:String? = null
    var commentId:String? = null
    var videoId:String? = null
    var videoUrlBean:VideoPlayDetailBean? = null
    var videoDetail: com.melrenia.des.common.model.VideoDetailBean? = null
    /**
     * Starts at 0 and, unlike the transient fields, goes through serialization along with the data
     * fields.
     */
    var  currentPlayPostision:Long = 0 //播放进度
    //视频是否已经播放
    var isPlay:Int = 0


    var fieldStagName:String? = null
    var fieldPtagName:String? = null
    var fullSecondaryTagName:String? = null
    var composition:String? = null
    /**
     * Keeps a live view reachable for as long as the item lives; transient so serializers never
     * try to write the widget.
     */
    @Transient
    var progressView:AppCompatSeekBar? = null
    @Transient
    var upPropertyBeanFlow:UpPropertyBean? = null

    /**
     * Typed as MultiItemEntity so tags of different classes can share one list and each supply its
     * own item type.
     */
    var tagList:MutableList<MultiItemEntity>? = null

    var bookList:MutableList<RecommendFlowBean>? = null
}

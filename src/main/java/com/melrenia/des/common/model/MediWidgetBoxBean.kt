/*
 * An ObjectBox entity that stores one box per user key, with a title, cover picture and
 * meditation, parent and period ids.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MediWidgetBoxBean {
    var userkey: String? = null
    /**
     * Assignable, so the caller can set boxId and ObjectBox stores the object under that id.
     */
    @Id(assignable = true)
    var boxId: Long? = null
    var title: String? = null
    var coverPicture: String? = null
    var meditationName: String? = null
    var parentBusinessType: Int? = null
    var parentMeditationId: Long? = null
    var meditationId: Long? = null
    var periodId: Long? = null
}

/*
 * ObjectBox entity storing these nullable fields.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class LibraryBookBean {
    /**
     * assignable = true lets a put keep a caller-chosen boxId.
     */
    @Id(assignable = true)
    var boxId: Long? = null

    var name: String? = null

    var periodId: Long? = null

    var courseId: String? = null

    var coverPicture: String? = null

    var userkey: String? = null
}

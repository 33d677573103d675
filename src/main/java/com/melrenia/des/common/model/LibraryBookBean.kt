package com.melrenia.des.common.model

import io.objectbox.annotation.Entity

/**
 * Stored by ObjectBox, so renaming or retyping fields changes the stored schema.
 */
@Entity
class LibraryBookBean {
    var boxId: Long? = null

    var name: String? = null

    var periodId: Long? = null

    var courseId: String? = null

    var coverPicture: String? = null

    var userkey: String? = null
}

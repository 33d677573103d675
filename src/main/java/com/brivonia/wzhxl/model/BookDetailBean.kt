/*
 * Data class of six nullable strings, each defaulting to null; generated equality covers all six.
 */
package com.brivonia.wzhxl.model

data class BookDetailBean(var id: String? = null,
                     var name: String? = null,
                     var shelfPicture: String? = null,
                     var courseId: String? = null,
                     var coverPicture: String? = null,
                     var periodId: String? = null)

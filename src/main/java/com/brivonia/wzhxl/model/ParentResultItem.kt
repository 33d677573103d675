/*
 * Carries three id strings that start empty and a flag that starts false.
 */
package com.brivonia.wzhxl.model

class ParentResultItem {
    var baseTagIds: String = ""
    var likeIds: String = ""
    var targetIds: String = ""
    var isFlushCache: Boolean = false
}

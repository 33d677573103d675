/*
 * Holds nullable id, type and userKey plus three raw strings: tagIds, targetIds and likeIds.
 */
package com.brivonia.wzhxl.model

class InteretTagidsBean {

    var id: Int? = null

    var type: String? = null

    var userKey: String? = null

    var tagIds: String? = null

    var targetIds: String? = null

    var likeIds: String? = null
}

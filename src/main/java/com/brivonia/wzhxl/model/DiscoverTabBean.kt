/*
 * Four nullable strings; both tag-id fields are single strings, not lists.
 */
package com.brivonia.wzhxl.model

class DiscoverTabBean {
    var name: String? = null
    var type: String? = null
    var primaryTagIds: String? = null
    var secondaryTagIds: String? = null
}

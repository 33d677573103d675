package com.brivonia.wzhxl.model

/**
 * Data class equality includes children, so list contents affect comparisons.
 */
data class ParentItem(val title: String, val type: String, val children: List<InteretingBean>?) {
    /** How many children of this section are picked. */
    var selectedCount: Int = 0
}

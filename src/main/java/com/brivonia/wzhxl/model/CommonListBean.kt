package com.brivonia.wzhxl.model

/**
 * One icon-and-name entry of a banner row (BannerTypeIconListView).
 */
class CommonListBean {
    /** A picture URL or a drawable resource id. */
    var icon: Any? = null
    var name: String? = null
}

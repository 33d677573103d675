package com.brivonia.wzhxl.model

/**
 * One icon-and-name entry of a banner row (BannerTypeIconListView).
 */
class CommonListBean {
    var icon: String? = null
    var name: String? = null
}

/*
 * Top section whose adapter type is itemCateType rather than a constant, so one class can appear
 * as different item types.
 */
package com.brivonia.wzhxl.model

import com.brivonia.wzhxl.R

class RecommendTopBean : RecommendBaseBean() {
    var type: Int? = null
    var tag: Int = 0
    var aggTypes: String? = null
    var name: String? = null
    var list: MutableList<RecommendTopListItemBean>? = null
    /**
     * Nullable, and starts as the ic_recom_top9 mipmap resource id until it is replaced or
     * cleared.
     */
    var resImg: Int? = R.mipmap.ic_recom_top9
    var itemTheme: TopThemeBean? = null
    override fun getItemType(): Int = itemCateType
}

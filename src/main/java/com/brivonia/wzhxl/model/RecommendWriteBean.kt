/*
 * Open wrapper with fixed item type 108, carrying nullable RecommendWriteLearnItemBean entries.
 */
package com.brivonia.wzhxl.model

open class RecommendWriteBean : RecommendBaseBean() {

    override fun getItemType(): Int {
        return 108
    }

    var list: List<RecommendWriteLearnItemBean>? = null
}

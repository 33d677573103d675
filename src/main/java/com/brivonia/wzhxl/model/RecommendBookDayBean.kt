/*
 * Section model with a fixed adapter item type of 105 and a nullable list of day items.
 */
package com.brivonia.wzhxl.model

class RecommendBookDayBean : RecommendBaseBean() {
    var list: MutableList<RecommendBookDayItemBean>? = null


    override fun getItemType(): Int = 105
}

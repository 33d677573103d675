/*
 * Section with a fixed item type of 109 and a nullable list of RecommendWriteLearnItemBean
 * entries.
 */
package com.brivonia.wzhxl.model

class RecommendCartoonBean : RecommendBaseBean() {

    var list: MutableList<RecommendWriteLearnItemBean>? = null
    override fun getItemType(): Int = 109
}

/*
 * Section that only carries the inherited section fields, with a fixed item type of 111.
 */
package com.brivonia.wzhxl.model

class RecommendLikeBean : RecommendBaseBean() {
    override fun getItemType(): Int = 111
}

package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A tag shown on a recommended item, its name cut to fit the row.
 */
class RecommendTagBean : MultiItemEntity {
    var name: String? = null

    override fun getItemType(): Int = 0
}

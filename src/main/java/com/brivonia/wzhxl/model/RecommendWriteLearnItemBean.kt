package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RecommendWriteLearnItemBean : MultiItemEntity {
    /**
     * This is the same fixed -255 as the other MultiItemEntity beans here, so the type alone can't tell
     * them apart.
     */
    override fun getItemType(): Int = -255

    var listView: String? = null

    var name: String? = null

    var author: String? = null

    //来源
    var sourceName: String? = null

    //阅读数量
    var readNum: Long? = null

    var id: String? = null
}

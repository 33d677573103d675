package com.brivonia.wzhxl.model

import entity.ListItem

class RecommendWriteLearnItemBean : ListItem {
    /**
     * This is the same fixed -255 as the other ListItem beans here, so the type alone can't tell
     * them apart.
     */
    override val itemType: Int
        get() = -255

    var listView: String? = null

    var name: String? = null

    var author: String? = null

    //来源
    var sourceName: String? = null

    //阅读数量
    var readNum: Long? = null

    var id: String? = null
}

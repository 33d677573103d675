package com.melrenia.des.common.model

import t1.ListItem

class LivePullUrlBean : ListItem {
    var pullurl: String? = null
    var name: String? = null
    var isSelect = false
    var isFill = false
    /**
     * Every instance reports itemType -255, the same value MapItemBean returns.
     */
    override val itemType: Int
        get() = -255
}

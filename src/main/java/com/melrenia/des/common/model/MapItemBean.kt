package com.melrenia.des.common.model

import t1.ListItem

class MapItemBean : ListItem {
    var mapName: String? = null
    var tips: String? = null
    /**
     * Fixed itemType -255, identical to the value LivePullUrlBean returns.
     */
    override val itemType: Int
        get() = -255
}

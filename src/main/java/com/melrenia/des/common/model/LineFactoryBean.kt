package com.melrenia.des.common.model

import adapter.ListItem

class LineFactoryBean : ListItem {
    var name: String? = null

    var isSelect = false

    var code = "1"

    /**
     * Constant -0xff (-255) for every instance, whatever its name or code.
     */
    override val itemType: Int
        get() = -0xff
}

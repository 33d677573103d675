package com.melrenia.des.common.model

import java.io.Serializable
import adapter.ListItem

class WordListBean : ListItem, Serializable {
    var special: Int? = null
    var userKey: String? = null
    var agreetName: String? = null
    var message: String? = null
    var id: Int? = null
    var isSelect = false
    var agreetBean: AgreetBean? = null
    /**
     * Mirrors adapterType, which defaults to 50; reassigning adapterType changes the reported
     * type.
     */
    override val itemType: Int
        get() = adapterType

    var adapterType = 50
}

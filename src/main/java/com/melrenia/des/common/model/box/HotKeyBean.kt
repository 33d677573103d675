package com.melrenia.des.common.model.box

import io.objectbox.annotation.Entity
import adapter.ListItem

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor.
 */
@Entity
class HotKeyBean(
    var keyword: String? = null,
    var id: String? = null,
    var businessType: String? = null,
    var theme: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var ordinal: String? = null,
    var url: String? = null
) : ListItem {

    var boxId: Long? = null

    override val itemType: Int
        get() = -255
}

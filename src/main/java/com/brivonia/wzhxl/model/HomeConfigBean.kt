/*
 * Describes one home-page configuration entry for a multi-type list: constructor properties carry
 * the entry's fields, while body properties hold view state and the item type that getItemType
 * returns to the adapter.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrenia.des.base.BaseAdapter

data class HomeConfigBean(
    var appointKey: String? = null,
    var businessType: String? = null,
    var createTime: String? = null,
    var customConfig: String? = null,
    var id: String? = null,
    var marketingType: Int? = null,
    var name: String? = null,
    var ordinal: Int? = 0,
    var parentId: String? = null,
    var quote: String? = null,
    var remarks: String? = null,
    var showType: Int? = null,
    var subType: String? = null,
    var type: Int? = null,
) : MultiItemEntity{
    /**
     * Declared in the body, so this data class's equals, hashCode, copy and toString ignore it and
     * every body property below.
     */
    var customConfigBean: CustomConfigBean? = null
    @Transient
    var adapter: BaseAdapter? = null
    var list: MutableList<MultiItemEntity>? = null
    var adapterType: Int = -255
    @Transient
    var topMarge:Int = 0
    var sortIndex: Int = 0
    var itemCateType: Int = 0

    override fun getItemType(): Int {
        return adapterType
    }

    var preChatBean: PreChatBean? = null
    var isSubscribe = false
}

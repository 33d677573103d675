package com.brivonia.wzhxl.ui.main.mainpager

import t1.b_2

/**
 * 功能：根据当前项，返回其类型
 */
class ItemTypeLambda(private val items: List<b_2>) : (Int) -> Any? {
    /**
     * The index must be within items. itemType serves as the item's type key.
     */
    override fun invoke(index: Int): Any {
        return items[index].itemType
    }
}

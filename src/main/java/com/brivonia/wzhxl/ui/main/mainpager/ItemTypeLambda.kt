/*
 * Maps a list index to the entity's itemType; indices outside the list throw.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功能：根据当前项，返回其类型
 */
class ItemTypeLambda(private val items: List<MultiItemEntity>) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return items[index].itemType
    }
}

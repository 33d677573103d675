/*
 * Selectable entry for a multi-type list adapter.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class LineFactoryBean : MultiItemEntity {
    var name: String? = null

    var isSelect = false

    var code = "1"

    /**
     * Every instance reports the same item type, -255.
     */
    override fun getItemType(): Int = -0xff
}

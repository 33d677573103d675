/*
 * List item pairing a map name with a tip, using a fixed item type.
 */
package com.melrenia.des.common.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class MapItemBean : MultiItemEntity {
    var mapName: String? = null
    var tips: String? = null
    override fun getItemType(): Int = -255
}

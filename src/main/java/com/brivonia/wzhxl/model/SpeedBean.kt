/*
 * Describes one speed option. speed defaults to 1F, closeTime to 0 and isSelect to false, and item
 * type is the shared -255.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 倍数类
 */
class SpeedBean : MultiItemEntity {
    override fun getItemType(): Int = -255

    var name: String? = null
    var speed: Float = 1F
    var closeTime: Int = 0//关闭时间
    var isSelect: Boolean = false//是否选中


}

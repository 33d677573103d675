/*
 * Mutable first-level topic record that holds its child topics plus UI flags, and reports the
 * fixed item type -255, the same as TopicChildBean.
 */
package com.brivonia.community

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 话题列表 一级
 */
@Keep
data class TopicBean(
    var childList: MutableList<TopicChildBean>? = null,
    var id: String? = null,
    var name: String? = null
) : MultiItemEntity {
    var isTop: Boolean = false

    var isNear: Boolean = false     //附近

    var isSelect: Boolean = false  //是否选择

    override fun getItemType(): Int = -255

}

/*
 * Mutable second-level topic record whose fields are all nullable strings.
 */
package com.brivonia.community

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 话题列表 二级
 */
@Keep
data class TopicChildBean(
    var createTime:String? = null,
    var id:String? = null,
    var name:String? = null,
    var picture:String? = null,
    var discussCount:String? = null,
    var remark:String? = null,
    var primaryTagId:String? = null,
    var hotTopicType:String? = null
) : MultiItemEntity {

    /**
     * Declared in the body, so isSelect and listIdString are left out of the data class's equals,
     * hashCode and copy.
     */
    var isSelect: Boolean = false  //是否选择


    var listIdString: MutableList<String>? = null


    override fun getItemType(): Int = -255
}

/*
 * Tag node that nests child tags through childList and carries an isSelect flag, usable as an
 * entry in a multi-type adapter.
 */
package com.brivonia.community

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description 标签
 */
@Keep
class QuestionTagBeanItem: MultiItemEntity {
    var childList: MutableList<QuestionTagBeanItem?>? = null
    var id:String?=null
    var isSelect:Boolean = false
    var level:String?=null
    var name:String?=null
    var parentId:String?=null
    var tagDesc:String?=null
    /**
     * Every instance reports the same fixed view type.
     */
    override fun getItemType(): Int = -255
}

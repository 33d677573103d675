package com.brivonia.community

import androidx.annotation.Keep
import t1.b_2

/**
 * @description 标签
 */
@Keep
class QuestionTagBeanItem: b_2 {
    var childList: MutableList<QuestionTagBeanItem?>? = null
    var id:String?=null
    var isSelect:Boolean = false
    var level:String?=null
    var name:String?=null
    var parentId:String?=null
    var tagDesc:String?=null
    /**
     * Every tag reports view type -255, whatever its level or selection.
     */
    override val itemType: Int
        get() = -255
}

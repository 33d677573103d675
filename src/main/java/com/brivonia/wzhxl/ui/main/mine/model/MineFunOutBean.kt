/*
 * Describes a section row for the same list, whose item type is its adapterType. It may carry a
 * title, child items, a column count and margins, plus optional order, binding, banner or farm
 * data. createMineFunOutBean sets only title and type; the remaining fields are filled in by the
 * caller.
 */
package com.brivonia.wzhxl.ui.main.mine.model

import com.brivonia.wzhxl.model.ActivityInfoBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.common.model.LocalBindWeChatBean
import com.melrenia.des.common.model.MyOrderBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class MineFunOutBean : MultiItemEntity {
    override fun getItemType(): Int {
        return adapterType
    }

    var title: String? = ""
    var listItem: MutableList<MineFunBean> = ArrayList()
    var listItemBanner: List<HomeMainPageBean>? = null
    var myOrderBean: MyOrderBean? = null
    var bindText: LocalBindWeChatBean? = null
    var farmInfo: ActivityInfoBean? = null
    var spanCount = 0
    var adapterType: Int = -255
    var topMargin = 0
    var margin = 0

    companion object {
        fun createMineFunOutBean(type: Int, title: String? = null): MineFunOutBean {
            return MineFunOutBean().also {
                // When no title is passed, this overwrites the "" initial value with null.
                it.title = title
                it.adapterType = type
            }
        }
    }
}

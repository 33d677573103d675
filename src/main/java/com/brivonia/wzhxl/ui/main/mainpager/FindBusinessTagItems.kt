/*
 * Builds a list of titled ParentItem sections from a bean, adding one for each non-empty field
 * among target, userTag and like, in that order, and hands the list to onSuccess.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.brivonia.wzhxl.model.ParentItem

class FindBusinessTagItems(
    private val onSuccess: (MutableList<ParentItem>) -> Unit
) : (ParentInteretingBean?) -> Unit {
    override fun invoke(it: ParentInteretingBean?) {
        val itemList = mutableListOf<ParentItem>()
        // A null bean makes every check below true-empty, so onSuccess receives an empty list.
        if (!it?.target.isNullOrEmpty()) {
            val some = ParentItem("01.我的目标（多选）", "target", it?.target)
            itemList.add(some)
        }
        if (!it?.userTag.isNullOrEmpty()) {
            // The number prefix is the section's position, for example when target is empty,
            // userTag gets "01" because itemList.size + 1 is 1.
            val some = ParentItem("0${itemList.size + 1}.我想改变的（多选）", "userTag", it?.userTag)
            itemList.add(some)
        }
        if (!it?.like.isNullOrEmpty()) {
            val some = ParentItem("0${itemList.size + 1}.我喜欢（多选）", "like", it?.like)
            itemList.add(some)
        }
        // onSuccess is always called, even when no section was added.
        onSuccess(itemList)
    }
}

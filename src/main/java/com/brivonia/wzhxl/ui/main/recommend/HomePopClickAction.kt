/*
 * Click action that opens the home main page for the bean in a shared mutable reference, using the
 * fragment's host activity.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.jumpHomeMainPage
import kotlin.jvm.internal.Ref

class HomePopClickAction(
    private val firstItem: Ref.ObjectRef<HomeMainPageBean?>,
    private val thisBean: RecommendFragment,
) : () -> Unit {
    override fun invoke() {
        // The reference is read when clicked, so a later assignment is used, and null skips the
        // jump.
        firstItem.element?.also {
            jumpHomeMainPage(data=it,thisBean.getHostActivity(), "pageindex_find_pop_click",null)
        }
    }

}

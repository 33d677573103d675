/*
 * Click action for the gift popup that logs a click event and then opens the home page item held
 * in the shared reference, passing the main activity and a find-pop click tag.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.openHomePageItem
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.uplog.UpLogHelper
import kotlin.jvm.internal.Ref

internal class GiftPopOpenAction(
    private val itemFirst: Ref.ObjectRef<HomeMainPageBean>,
    private val mainActivity: BaseMainActivity
) : () -> Unit {
    override fun invoke() {
        UpLogHelper.upLogDefault(
            "pageindex_app_newuser_show_click",
            "新人福袋_弹窗_点击拆开"
        )
        // The element is read when the click happens, so a value set on the reference after
        // construction is used, and a null element opens nothing.
        itemFirst.element?.openHomePageItem(
            mainActivity, "pageindex_find_pop_click"
        )
    }
}

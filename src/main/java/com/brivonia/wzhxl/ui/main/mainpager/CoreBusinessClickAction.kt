/*
 * Click callback that reads the Ref holder only when invoked, so it logs whichever
 * HomeMainPageBean the holder contains at click time rather than at construction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.logCoreBusinessClick
import kotlin.jvm.internal.Ref

/**
 * 点击回调：以当前 item 调用 logCoreBusinessClick
 */
internal class CoreBusinessClickAction(
    private val fragmentMain: FragmentActivity,
    private val item: Ref.ObjectRef<HomeMainPageBean>,
) : () -> Unit {
    override fun invoke() {
        logCoreBusinessClick(fragmentMain, item.element, 1)
    }
}

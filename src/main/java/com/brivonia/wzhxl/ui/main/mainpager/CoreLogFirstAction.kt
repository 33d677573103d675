/*
 * Click handler that reports a core-business click for the referenced item with the fixed code 2,
 * reading the item when clicked.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.logCoreBusinessClick
import kotlin.jvm.internal.Ref

class CoreLogFirstAction
    (
    private val fragmentMain: FragmentActivity?,
    private val item: Ref.ObjectRef<HomeMainPageBean>,
) : () -> Unit {
    override fun invoke() {
        logCoreBusinessClick(fragmentMain, item.element, 2)
    }
}

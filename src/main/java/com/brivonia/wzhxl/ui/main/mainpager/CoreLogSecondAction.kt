/*
 * Same as CoreLogFirstAction but passes code 3. The item comes from the reference at click time,
 * not from when the handler was built.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.utils.logCoreBusinessClick
import kotlin.jvm.internal.Ref

class CoreLogSecondAction
    (
    private val fragmentMain: FragmentActivity?,
    private val item: Ref.ObjectRef<HomeMainPageBean>,
) : () -> Unit {
    override fun invoke() {
        logCoreBusinessClick(fragmentMain, item.element, 3)
    }
}

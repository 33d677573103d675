/*
 * Runs the market popup click handling for a home popup when invoked.
 */
package com.brivonia.wzhxl.ui.main

import com.brivonia.wzhxl.utils.handleMarketPopClick
import com.melrenia.des.common.model.PopBean
import kotlin.jvm.internal.Ref

internal class HomePopAction(
    private val popBean: Ref.ObjectRef<PopBean>,
    private val mainActivity: ComposeMainActivity
) : () -> Unit {
    override fun invoke() {
        // Reads the ref's element at call time, so the latest assigned PopBean is used.
        handleMarketPopClick(popBean.element, mainActivity)
    }
}

/*
 * Error callback that accepts any Throwable and deliberately does nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal object InitDataErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}

/*
 * Error callback that takes a Throwable and ignores it entirely.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal object LoadPagerErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {}
}

/*
 * Swallows any Throwable passed in: no logging, no rethrow, no state change.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private object MainPageConfigFinalErrorIgnorer : (Throwable) -> Unit
{
    override fun invoke(e: Throwable) {}
}

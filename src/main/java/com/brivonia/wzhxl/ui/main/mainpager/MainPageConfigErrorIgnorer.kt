/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

private object MainPageConfigErrorIgnorer : (Throwable) -> Unit
{
    override fun invoke(e: Throwable) {}
}

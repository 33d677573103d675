/*
 * Ignores any throwable from the collect flow; invoke has no effect.
 */
package com.brivonia.wzhxl.ui.main.mainpager

object CollectOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}

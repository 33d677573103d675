/*
 * Accepts a throwable and discards it; invoke performs no work.
 */
package com.brivonia.wzhxl.ui.main.mainpager

object ListPlayerDisposableError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }

}

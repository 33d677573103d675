/*
 * Swallows any throwable; invoking it has no effect.
 */
package com.brivonia.wzhxl.ui.main.buy

internal object ListPlayerErrorIgnorer : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
    }
}

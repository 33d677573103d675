/*
 * Error callback that drops every throwable without logging or rethrowing it.
 */
package com.brivonia.wzhxl.ui.main

internal object BooKAdErrorIgnorer : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
    }
}

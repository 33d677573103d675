/*
 * Error callback that drops every throwable without logging or reporting it.
 */
package com.brivonia.meditation.util

internal object ToMiniProgramIgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

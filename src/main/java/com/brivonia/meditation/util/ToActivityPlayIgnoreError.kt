/*
 * Error callback that discards every throwable, so failures pass without notice.
 */
package com.brivonia.meditation.util

internal object ToActivityPlayIgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}

/*
 * Error callback for the like request that discards the throwable.
 */
package com.brivonia.wzhxl.module_chat.play

internal object LikeErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}

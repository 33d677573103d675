/*
 * Receives a throwable and returns without acting on it.
 */
package com.brivonia.wzhxl.utils

object ReceiveRewardFailure : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
    }
}

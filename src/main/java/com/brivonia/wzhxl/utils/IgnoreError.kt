/*
 * Accepts any throwable and returns without acting on it.
 */
package com.brivonia.wzhxl.utils

object IgnoreError : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {

    }
}

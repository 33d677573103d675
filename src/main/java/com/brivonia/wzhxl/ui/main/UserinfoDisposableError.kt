/*
 * Supplies a Throwable callback that discards every error it gets.
 */
package com.brivonia.wzhxl.ui.main

object UserinfoDisposableError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {

    }
}

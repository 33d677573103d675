/*
 * Error handler that discards any throwable it receives and does nothing.
 */
package com.brivonia.wzhxl.ui.practice.chat

object MainDpIgnoreError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        //ignore
    }
}

/*
 * Throwable callback whose invoke is empty, so any failure handed to it is discarded with no log
 * or UI feedback.
 */
package com.brivonia.wzhxl.module_chat.chat

object ConsultantDetailIgnoreError : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {

    }

}

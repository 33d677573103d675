/*
 * An error callback that silently discards every Throwable it receives.
 */
package com.brivonia.wzhxl.ui.practice.chat

object DpUserDetailIgnoreError : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {}
}

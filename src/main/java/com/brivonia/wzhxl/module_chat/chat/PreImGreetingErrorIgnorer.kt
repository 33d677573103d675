/*
 * Error callback that swallows any Throwable without logging or rethrowing it.
 */
package com.brivonia.wzhxl.module_chat.chat

internal object PreImGreetingErrorIgnorer : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        // 错误忽略
    }
}

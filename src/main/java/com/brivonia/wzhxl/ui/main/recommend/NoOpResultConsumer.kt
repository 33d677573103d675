/*
 * Consumer that discards every item, for subscriptions whose results need no handling.
 */
package com.brivonia.wzhxl.ui.main.recommend

import functions.Consumer

object NoOpResultConsumer : Consumer {
    override fun accept(t: Any?) {
        // 无操作的空函数，安全忽略
    }
}

/*
 * Hands each received string unchanged to MineFragment3.handleAction and does nothing else.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.brivonia.wzhxl.ui.main.mine.MineFragment3

/**
 * createErrorView 中的回调：将收到的字符串交给 [MineFragment3] 处理。
 */
object ErrorMessageHandler : (String) -> Unit {
    override fun invoke(error: String) {
        MineFragment3.handleAction(error)
    }
}

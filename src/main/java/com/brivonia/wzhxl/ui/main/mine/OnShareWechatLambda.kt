/*
 * Saves a pending share URL on MineFragment and subscribes to message 1003 only when public equals
 * 1.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.commonlibrary.subscribeMessage

class OnShareWechatLambda(private val public: Int) : (String?) -> Unit {

    override fun invoke(it: String?) {
        MineFragment.pendingShareUrl = it
        if (public == 1) {
            subscribeMessage(1003)
        }
    }
}

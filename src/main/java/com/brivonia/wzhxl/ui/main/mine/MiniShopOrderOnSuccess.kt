/*
 * Wraps onSuccess and calls it with every order list it receives, passing the list unchanged.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.WechatOrderBean

/**
 * 请求假如并没有异常，就会走该逻辑
 */
internal class MiniShopOrderOnSuccess(private val onSuccess : (List<WechatOrderBean>) -> Unit) : (List<WechatOrderBean>) -> Unit {
    override fun invoke(list: List<WechatOrderBean>) {
        onSuccess(list)
    }
}

/*
 * Accepts a WechatOrderBean list result and does nothing, so it can fill any slot that needs a
 * handler of this type.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.WechatOrderBean
import com.melrenia.des.base.BaseResult

/**
 * 忽略，任何逻辑都不处理
 */
object MiniShopOrderIgnore : (BaseResult<List<WechatOrderBean>>) -> Unit {
    override fun invoke(result: BaseResult<List<WechatOrderBean>>) {
    }
}

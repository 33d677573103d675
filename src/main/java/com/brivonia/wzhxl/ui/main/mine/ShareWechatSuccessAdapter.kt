/*
 * Discards the result it receives and calls onSuccess with null, for success paths that carry no
 * bean.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelInfoBean

/**
 * 忽略结果，以 null 回调 onSuccess
 */
private class ShareWechatSuccessAdapter(
    private val onSuccess: (ChannelInfoBean?) -> Unit
) : (BaseResult<*>) -> Unit {
    override fun invoke(p1: BaseResult<*>) {
        onSuccess(null)
    }
}

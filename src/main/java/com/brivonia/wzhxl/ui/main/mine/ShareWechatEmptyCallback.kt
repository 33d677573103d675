/*
 * A no-op result callback for places that must accept a ChannelInfoBean result but do nothing with
 * it.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelInfoBean

/**
 * 默认空回调
 */
object ShareWechatEmptyCallback : (BaseResult<ChannelInfoBean>) -> Unit {
    override fun invoke(p1: BaseResult<ChannelInfoBean>) {

    }
}

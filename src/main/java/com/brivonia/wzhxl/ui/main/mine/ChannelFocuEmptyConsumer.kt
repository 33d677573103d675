/*
 * Provides one shared callback that accepts a ChannelFocuBean result and does nothing with it.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean

/**
 * 不做任何处理的结果回调
 */
internal object ChannelFocuEmptyConsumer : (BaseResult<ChannelFocuBean>) -> Unit {
    override fun invoke(t: BaseResult<ChannelFocuBean>) {
    }
}

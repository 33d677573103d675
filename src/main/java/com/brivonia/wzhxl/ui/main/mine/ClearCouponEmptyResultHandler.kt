/*
 * A stateless singleton callback over ChannelFocuBean results; invoke ignores its argument and has
 * no side effects.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import kotlin.jvm.functions.Function1

/** 不做任何处理的 BaseResult 回调。 */
object ClearCouponEmptyResultHandler : Function1<BaseResult<ChannelFocuBean>, Unit> {
    override fun invoke(p1: BaseResult<ChannelFocuBean>) {}
}

/*
 * A singleton no-op consumer of ChannelFocuBean values; invoke does nothing.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.ChannelFocuBean
import kotlin.jvm.functions.Function1

internal object ClearCouponIgnore : Function1<ChannelFocuBean, Unit> {
    override fun invoke(p1: ChannelFocuBean) {}
}

/*
 * Wraps a success lambda as a ChannelFocuBean callback object, forwarding each bean to it
 * unchanged.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.ChannelFocuBean

internal class ChannelFocuSuccessCallback(private val onSuccess: (ChannelFocuBean) -> Unit) : (ChannelFocuBean) -> Unit {
    override operator fun invoke(t : ChannelFocuBean) {
        onSuccess.invoke(t)
    }
}

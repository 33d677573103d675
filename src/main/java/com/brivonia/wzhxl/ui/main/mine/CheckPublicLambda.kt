/*
 * Copies the focus flag from a channel focus result onto MineFragment's shared channelInfo; a null
 * result sets it to null.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.ChannelFocuBean

object CheckPublicLambda : (ChannelFocuBean?) -> Unit {

    override fun invoke(it: ChannelFocuBean?) {
        MineFragment.channelInfo?.isFocu = it?.KJXL_COURSE
    }
}

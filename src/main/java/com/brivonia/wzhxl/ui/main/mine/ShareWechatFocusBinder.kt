/*
 * Copies the focus status in KJXL_COURSE from a ChannelFocuBean onto the held ChannelInfoBean,
 * then reports that bean.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.common.model.ChannelInfoBean

/**
 * 把 ChannelFocuBean 的状态回填到 ChannelInfoBean.focu 后回调 onSuccess
 */
private class ShareWechatFocusBinder(
    private val bean: ChannelInfoBean?,
    private val onSuccess: (ChannelInfoBean?) -> Unit
) : (ChannelFocuBean?) -> Unit {
    override fun invoke(it: ChannelFocuBean?) {
        // A null focus result sets isFocu to null; a null bean skips the copy, but onSuccess still
        // runs, with null.
        bean?.isFocu = it?.KJXL_COURSE
        onSuccess(bean)
    }
}

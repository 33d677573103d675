/*
 * Stores fetched channel info in MineFragment's shared channelInfo and starts the login provider
 * from ARouterUtil with the configured secret when one exists. It then passes the bean to the
 * optional callback, which can already read the stored value.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ChannelInfoBean

class GetChannInfoLambda(private val onSuccess: ((ChannelInfoBean?) -> Unit)?) : (ChannelInfoBean?) -> Unit {

    override fun invoke(bean: ChannelInfoBean?) {

        MineFragment.channelInfo = bean
        MineFragment.channelInfo?.configInfo?.dypnsAppSecret?.let { provider ->
            ARouterUtil.getALiLoginProvider()?.loginWithAuth(provider)
        }
        onSuccess?.invoke(bean)
    }
}

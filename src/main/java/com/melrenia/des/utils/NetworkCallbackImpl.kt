/*
 * Forwards ConnectivityManager network events to the activity: onAvailable reports true, onLost
 * and onUnavailable report false, each calling onNetChanged before setNetConnected. A
 * default-constructed instance has a null activity and ignores all events.
 */
package com.melrenia.des.utils

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.melrenia.des.activity.BaseMainActivity

/**
 * 网络连接状态回调，把网络变化通知给 activity
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class NetworkCallbackImpl(var activity:BaseMainActivity? = null) : ConnectivityManager.NetworkCallback() {
    /**
     * This fires per network, so with several networks the activity can get repeated true, and
     * losing one network reports false even if another is still up.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activity?.onNetChanged(true)
        activity?.setNetConnected(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity?.onNetChanged(false)
        activity?.setNetConnected(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        activity?.onNetChanged(false)
        activity?.setNetConnected(false)
    }
}

/*
 * Routes call audio when a headset connects or disconnects. Connecting turns the speaker off;
 * disconnecting turns it on only for video calls.
 */
package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.listeners.OnMediaListenerImpl

internal class HeadSetListener(private val activity: VideoActivity) : OnMediaListenerImpl() {
    override fun onHeadSetConnect(isConnect: Boolean) {
        LogUtils.logd(
            activity.TAG + " onHeadSetConnect onAudioRouteChanged   isConnect " + isConnect + " "
        )
        if (isConnect) {
            activity.setSpeakerOn(false)
        } else {
            activity.setSpeakerOn(activity.isVideo)
        }
    }
}

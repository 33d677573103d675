/*
 * Chooses an RTC backend by comparing liveFactoryType with three constants, creates it, and runs
 * its setup method with the application context, the config and the listener. Each backend has its
 * own setup method name. A null config, or a type that matches none of the three, returns null, so
 * callers must handle a missing controller.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.Constants
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.LogUtils

object RtcListenerFactory {
    /**
     * 创建视频服务
     */
    fun createListener(
        liveConfigBean: LiveConfigBean?,
        rtcHandlerListener: RtcEventListener
    ): RtcController? {
        // Stays null unless one of the branches below matches. The null is returned as is.
        var rtcListener: RtcController? = null
        //声网
        if (liveConfigBean?.liveFactoryType == Constants.codeOne) {
            rtcListener = AgoraRtcListener()
            rtcListener?.initEngine(BaseApplication.application, liveConfigBean, rtcHandlerListener)
            LogUtils.logd("RTCListener  声网接通")
            //腾讯
        } else if (liveConfigBean?.liveFactoryType == Constants.codeThree) {
            rtcListener = RTCTecentListener()
            rtcListener?.init(BaseApplication.application, liveConfigBean, rtcHandlerListener)
            LogUtils.logd("RTCListener  腾讯接通")
            //阿里dingRtc
        } else if (liveConfigBean?.liveFactoryType == Constants.codeFour) {
            rtcListener = DingRtcManager()
            rtcListener?.createEngine(BaseApplication.application, liveConfigBean, rtcHandlerListener)
            LogUtils.logd("RTCListener  阿里钉钉接通")
        }
        return rtcListener
    }
}

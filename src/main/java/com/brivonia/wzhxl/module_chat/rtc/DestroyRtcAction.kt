/*
 * Tears down the shared RTC engine stored on PresenterApplication and clears the reference,
 * logging the engine before destroy, after destroy and after clearing.
 */
package com.brivonia.wzhxl.module_chat.rtc

object DestroyRtcAction : () -> Unit {
    override fun invoke() {
        try {
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.TAG} destoryRtc 1 mRtcEngine=${PresenterApplication.rtcEngine} ")
            PresenterApplication.rtcEngine?.destroy()
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.TAG} destoryRtc 2 mRtcEngine=${PresenterApplication.rtcEngine} ")
            PresenterApplication.rtcEngine = null
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.TAG} destoryRtc 3 mRtcEngine=${PresenterApplication.rtcEngine} ")
        } catch (e: Exception) {
            com.melrenia.des.utils.toastException(e, "结束视频出错")
            // The reference is cleared even when destroy throws, so a later call finds null and
            // the safe call skips destroy.
            PresenterApplication.rtcEngine = null
        }
    }
}

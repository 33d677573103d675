package com.brivonia.wzhxl.module_chat.rtc

object DestroyRtcAction : () -> Unit {
    override fun invoke() {
        try {
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.getLogTag()} destoryRtc 1 mRtcEngine=${PresenterApplication.getRtcEngine()} ")
            // With no engine set, nothing is destroyed.
            PresenterApplication.getRtcEngine()?.destroy()
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.getLogTag()} destoryRtc 2 mRtcEngine=${PresenterApplication.getRtcEngine()} ")
            // The engine reference is cleared on both paths, so it is null after this runs whether
            // destroy succeeded or threw.
            PresenterApplication.setRtcEngine(null)
            com.melrenia.des.utils.LogUtils.logd("${PresenterApplication.getLogTag()} destoryRtc 3 mRtcEngine=${PresenterApplication.getRtcEngine()} ")
        } catch (e: Exception) {
            com.melrenia.des.utils.toastException(e, "结束视频出错")
            PresenterApplication.setRtcEngine(null)
        }
    }
}

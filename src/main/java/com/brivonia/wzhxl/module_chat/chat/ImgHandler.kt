/*
 * Handles chat screen messages on the given Looper, first forwarding each one to the activity's
 * onHandleMessage and then acting on msg.what. The codes msgCodeS, maxCount, msgCodeR and
 * timeoutWhat come from activity fields, and the rest are literals. Because when takes the first
 * matching branch, a field equal to a literal shadows that literal's branch. Code 20 is a
 * one-second recording countdown that reschedules itself.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

class ImgHandler(
    private val activity: BaseChatActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activity.onHandleMessage(msg)
        when (msg.what) {
            activity.msgCodeS -> {
                activity.updateChatFun(null, false, false)
            }

            activity.maxCount -> {
                activity.setRecording(true)
                activity.binding?.vPoint?.viewVisible()
                activity.orderInfo?.canChat = "1"
                activity.timerDisposable

                activity.binding?.linChatBottom?.viewVisible()
                activity.binding?.linTalkFirst?.viewGone()
                activity.updateChatFun(null, false, false)
            }

            activity.msgCodeR -> {
                // Cancels the pending timeout so the timeoutWhat branch does not later hide the
                // panel and clear the selected message.
                removeMessages(activity.timeoutWhat)
                activity.updateChatFun(null, true, false)
            }

            activity.timeoutWhat -> {
                activity.updateChatFun(null, false, false)
                activity.clearSelectedMsg()
            }

            5 -> {
                activity.chatAdapter?.notifyDataSetChanged()
                LogUtils.logd("mAdapterChat   notifyDataSetChanged handerImg 5")
            }

            20 -> {
                // Each tick adds one second. At 60 recording stops and no further tick is posted;
                // below 60 another code 20 is posted one second later.
                activity.loadedCount++
                if (activity.loadedCount >= 60) {
                    activity.stopVoiceRecording()
                } else {
                    sendEmptyMessageDelayed(20, 1000)
                }
                val count: String
                // Remaining seconds. For example, loadedCount 52 gives 8, which is under 10, so
                // the countdown text shows and the visualizer hides. At 45 the result is 15, so
                // the text is cleared and hidden.
                val timerGap = 60 - activity.loadedCount
                if (timerGap < 10) {
                    count =
                        "${timerGap}″后将停止录音"

                    activity.binding?.tvTalkCount?.viewVisible()
                    activity.binding?.visaulizer?.viewGone()
                } else {
                    activity.binding?.tvTalkCount?.viewGone()
                    count = ""
                }
                activity.binding?.tvTalkCount?.text = count
            }

            60 -> {
                activity.getAudioPermission(
                    true,
                    "为确保正常录制语音，建议您同意并开启"
                ) { granted, pop ->
                    HandlerAudioPermissionCallback(this, activity)(granted, pop)
                }
            }

            300 -> {
                if (activity.isMsgSending)
                    activity.readNextMessage()
            }

            400 -> {
                activity.stopAudioPlayback()
            }
        }
    }
}

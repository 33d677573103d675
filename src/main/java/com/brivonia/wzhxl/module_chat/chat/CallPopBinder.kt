/*
 * Wires up the call-choice popup once its view is inflated. It shows the video option, rounds the
 * container and attaches three click handlers. The video and voice handlers set liveType on the
 * shared ChatFunBean (1 for video, 0 for voice), pass the bean to the activity's startLiveCall,
 * log a click event with the activity's upProperty, then dismiss the popup. Cancel only dismisses.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.view.View
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.databinding.DialogLancherCallBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.functions.Function2

class CallPopBinder(
    private val chatFunBean: ChatFunBean,
    private val activity: BaseChatActivity
) : Function2<View?, BasePopupWindow, Unit> {
    override fun invoke(view: View?, callPop: BasePopupWindow) {
        // A null view binds nothing and attaches no listeners, so the popup then has no working
        // buttons.
        view?.let { v ->
            DialogLancherCallBinding.bind(v).apply {
                fraLaunchVideo.viewShow(true)
                linLaunch.cornerColor(-1, dip(v.context, 8), dip(v.context, 8))

                // 点击事件
                fraLaunchVideo.setOnClickListener {
                    onVideoCallClick(callPop)
                }

                fraLaunchVoice.setOnClickListener {
                    onAudioCallClick(callPop)
                }

                tvLaunchCancel.setOnClickListener {
                    onCancelClick(callPop)
                }
            }
        }
    }

    private fun onVideoCallClick(callPop: BasePopupWindow){
        // liveType must be set before startLiveCall, because the same ChatFunBean instance is
        // passed along and reused across clicks.
        chatFunBean.liveType=1
        activity.startLiveCall(chatFunBean)
        UpLogHelper.logChatIndex("app_chat_video_call", "聊天室_加号_视频通话_点击视频通话", activity.upProperty)

        callPop.dismiss()
    }
    private fun onAudioCallClick(callPop: BasePopupWindow){
        chatFunBean.liveType=0
        activity.startLiveCall(chatFunBean)
        UpLogHelper.logChatIndex("app_chat_audio_call", "聊天室_加号_视频通话_点击语音通话", activity.upProperty)
        callPop.dismiss()
    }
    private fun onCancelClick(callPop: BasePopupWindow){
        callPop.dismiss()
    }

}

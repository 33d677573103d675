/*
 * Wires up the record variant of the call-choice popup in the same way as CallPopBinder. It only
 * rounds the container, does not change the video option's visibility and logs no events. Video
 * sets liveType to 1 and voice sets it to 0; each then calls startLiveCall and dismisses. Cancel
 * only dismisses.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.view.View
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.databinding.DialogLancherCallRecordBinding
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.functions.Function2

class CallPopRecordBinder(
    private val chatFunBean: ChatFunBean,
    private val activity: BaseChatActivity
) : Function2<View?, BasePopupWindow, Unit> {


    override fun invoke(view: View?, callPop: BasePopupWindow) {
        view?.let { v ->
            DialogLancherCallRecordBinding.bind(v).apply {
                // cornerColor receives -1 and an 8 dp value twice, converted using the view's
                // context.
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
        // The bean is changed in place, so the last chosen type stays on chatFunBean after the
        // popup closes.
        chatFunBean.liveType=1
        activity.startLiveCall(chatFunBean)

        callPop.dismiss()
    }
    private fun onAudioCallClick(callPop: BasePopupWindow){
        chatFunBean.liveType=0
        activity.startLiveCall(chatFunBean)
        callPop.dismiss()
    }
    private fun onCancelClick(callPop: BasePopupWindow){
        callPop.dismiss()
    }

}

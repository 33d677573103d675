/*
 * Reacts to the audio permission request started by ImgHandler. On success it removes pending
 * what-500 messages from that handler; otherwise it shows a toast asking for the permission.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.widget.dialog.BasePopupWindow

class HandlerAudioPermissionCallback(
    private val handler: ImgHandler,
    private val activity: BaseChatActivity
) : Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(success: Boolean, pop: BasePopupWindow?) {
        if (success) {
            handler.removeMessages(500)
        } else {
            activity.toast("请给予相关权限才可进行下一个操作")
        }
    }
}

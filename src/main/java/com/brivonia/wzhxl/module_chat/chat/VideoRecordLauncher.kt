/*
 * Starts VideoRecordActivity for a result with a fixed request code on every call. Neither the
 * boolean nor the popup is used. The result returns through the activity's onActivityResult.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.content.Intent

import com.brivonia.wzhxl.module_chat.video.VideoRecordActivity
import com.melrenia.des.widget.dialog.BasePopupWindow

class VideoRecordLauncher(val activity: BaseChatActivity):(Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        val i = Intent(activity, VideoRecordActivity::class.java)
        // Request code for the recorded video
        activity.startActivityForResult(i, 340)
    }

}

/*
 * Boolean callback: on true it opens the floating-window permission settings for the held
 * activity, and on false it does nothing.
 */
package com.brivonia.wzhxl.module_chat.video

import com.melrenia.des.common.permission.FloatWindowManager

internal class ShowFloatViewCallback(
    private val activity: VideoActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            FloatWindowManager.getInstance().openPermissionSettings(activity)
        }
    }
}

/*
 * Starts the system prompt for microphone access when a popup action fires.
 */
package com.brivonia.wzhxl.module_chat.play

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 请求录音权限
 */
internal class RecordPermissionRequest(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) : (BasePopupWindow) -> Unit {
    override fun invoke(view: BasePopupWindow) {
        // The popup argument is ignored; the grant result goes to the callback registered with
        // this launcher.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }
}

/*
 * Starts a runtime request for the stored permissions through the launcher, whose callback
 * receives a map of each permission to whether it was granted.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.compose.ManagedActivityResultLauncher

import com.melrenia.des.widget.dialog.BasePopupWindow

class PermissionRequestAction(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: List<String>
) : (BasePopupWindow?) -> Unit {
    override fun invoke(window: BasePopupWindow?) {
        launcher.launch(permissions.toTypedArray())
    }
}

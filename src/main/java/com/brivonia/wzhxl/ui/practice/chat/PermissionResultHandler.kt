/*
 * Handles the result of a multi-permission request. It stores in the shared state whether all
 * permissions were granted, then starts the image picker only if that state reads true.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class PermissionResultHandler(
    private val launcherPhoto: ManagedActivityResultLauncher<String, List<Uri>>,
    private val permissionsState: MutableState<Boolean>
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(result: Map<String, Boolean>) {
        // Granted only when every requested permission was granted
        val granted = result.values.all { it }
        // An empty result map also gives true here, so the picker still launches.
        PraticeChatComposeContent.setBooleanState(permissionsState, granted)
        if (PraticeChatComposeContent.getBooleanState(permissionsState)) {
            launcherPhoto.launch("image/*")
        }
    }
}

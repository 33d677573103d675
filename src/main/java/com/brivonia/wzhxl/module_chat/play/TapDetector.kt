/*
 * Sends each press on a pointer-input element to handlePress, which runs the permission check and
 * the record-while-held flow.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectPressGestures(
    activity: PraticeFreebackActivity,
    hasPermission: MutableState<Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // Only onPress is set, so taps and long presses get no handling beyond the press handler.
    detectTapGestures(
        onPress = { handlePress(activity, hasPermission, permissionLauncher) }
    )
}

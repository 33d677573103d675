/*
 * On a long press, sets the shared isPressed flag and doubles playback speed via setSpeed(2.0f);
 * detectPressRelease later reads that flag to restore normal speed.
 */
package com.brivonia.wzhxl.ui.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectLongPressSpeed(
    activity: ComposeMainActivity,
    isPressed: MutableState<Boolean>
) {
    detectTapGestures(
        onLongPress = {
            isPressed.value = true
            activity.pageVideoModel.setSpeed(2.0f)
        }
    )
}

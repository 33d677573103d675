/*
 * Handles press-and-hold recording: a press starts recording only when microphone permission is
 * held and no recording exists yet, and releasing the press stops it.
 */
package com.brivonia.wzhxl.module_chat.play

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.showTipPermission
import com.melrenia.des.widget.dialog.ToastDialog

// 按下开始录音，松开后若仍在录音则停止录音
suspend fun PressGestureScope.handlePress(
    activity: PraticeFreebackActivity,
    hasPermission: MutableState<Boolean>,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // Without permission, show the tip dialog, whose callback launches the RECORD_AUDIO request;
    // this press records nothing.
    if (!hasPermission.value) {
        activity.showTipPermission(13, "为确保正常录制语音，建议您同意并开启") {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        return
    }
    // Any nonzero recordState blocks a new recording, and the toast asks the user to delete the
    // existing recording first.
    if (activity.viewModel.recordState != 0) {
        ToastDialog.show("删除录音上面录音才可再录制")
        return
    }
    LogUtils.logd("detectTapGestures onPress")
    activity.viewModel.startRecording()
    // Suspends until the finger lifts or the gesture is cancelled.
    tryAwaitRelease()
    LogUtils.logd("detectTapGestures tryAwaitRelease")
    // Stop only while the state is still 1, because the recording may already have left that state
    // during the hold.
    if (activity.viewModel.recordState == 1) {
        activity.viewModel.stopRecording()
    }
}

/*
 * Finishes a feedback upload by hiding the indicator and reporting the result.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.widget.dialog.ToastDialog

internal class UploadDoneCallback(
    private val uploadingState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Cleared before the toast, so the indicator stops after both a successful and a failed
        // post.
        uploadingState.value = false
        if (success) ToastDialog.show("发布成功") else ToastDialog.show("发布失败")
    }
}

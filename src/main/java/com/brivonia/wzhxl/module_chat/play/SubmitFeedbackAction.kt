/*
 * Submits feedback from the Compose screen, using shared states for the text and the upload
 * indicator. It applies the same checks as the activity's executeNext.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.runtime.MutableState
import com.melrenia.des.widget.dialog.ToastDialog

internal class SubmitFeedbackAction(
    private val activity: PraticeFreebackActivity,
    private val textState: MutableState<String>,
    private val uploadingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        when {
            // Only the first failing check shows a toast, and nothing is posted.
            vm.recordState != 2 -> ToastDialog.show("请完成录音后再提交")
            textState.value.isEmpty() ->
                ToastDialog.show("请填写文字反馈再提交")

            else -> {
                // Set before posting; UploadDoneCallback resets it when the post reports back.
                uploadingState.value = true
                vm.postfeekback(
                    textState.value,
                    UploadDoneCallback(uploadingState)
                )
            }
        }
    }
}

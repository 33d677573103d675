/*
 * Hosts the practice feedback screen and exposes recording, playback and submission calls that
 * delegate to a view model. The view model holds the audio player, the recording state and the
 * progress, so the activity and the separate action classes work on the same shared state.
 * onCreate restores earlier feedback, then sets the Compose content, which receives this activity.
 * Submission needs a recorded voice and non-empty text before the view model posts it.
 */
package com.brivonia.wzhxl.module_chat.play

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.melrenia.des.widget.dialog.ToastDialog
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.brivonia.wzhxl.theme.AppTheme

/**
 * 实践反馈页：支持录音、播放、提交反馈。
 */
class PraticeFreebackActivity : AppCompatActivity() {

    internal val viewModel: PraticeFreebackModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is visible, for example during long recordings
        // or playback.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 允许内容延伸进系统栏区域
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Runs before setContent, so the restore is started ahead of the first composition.
        viewModel.restoreFeedback()
        setContent {
            AppTheme {
                // Builds the screen's content from this activity and calls the result at once
                // inside the theme.
                PraticeFreebackContent(this@PraticeFreebackActivity)()
            }
        }
    }

    fun play() = viewModel.playeraudio.play()

    fun stopPlaying() = viewModel.playeraudio.pause()

    /** The voice's playing position in ms (the slider's value). */
    val currentPos: Float get() = viewModel.playeraudio.currentPosition.toFloat()

    /**
     * The slider's millisecond value arrives as Int and is widened to Long for the player.
     */
    fun seekTo(position: Int) = viewModel.playeraudio.seekTo(position.toLong())

    fun deleteRecord() = viewModel.reset()

    fun startRecording() = viewModel.startRecording()

    fun stopRecording() = viewModel.stopRecording()

    /**
     * Only reports the current grant state and never prompts; asking is done through
     * RecordPermissionRequest.
     */
    fun arePermissionsGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /** Publishes the feedback: a finished recording and some text are needed; loading shows while it posts. */
    fun executeNext(text: String, onLoading: (Boolean) -> Unit) {
        when {
            // The checks run in order, so a missing recording is reported even when the text is
            // also empty.
            viewModel.recordState != 2 -> ToastDialog.show("请完成录音后再提交")
            text.isEmpty() -> ToastDialog.show("请填写文字反馈再提交")
            else -> {
                onLoading(true)
                // The callback receives the post's success flag and clears loading in both
                // outcomes before the toast.
                viewModel.postfeekback(text) {
                    onLoading(false)
                    if (it) ToastDialog.show("发布成功") else ToastDialog.show("发布失败")
                }
            }
        }
    }
}

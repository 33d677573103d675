/*
 * Singleton that shows a front-camera preview through CameraX and records SD video into the app's
 * files/video directory. startPreview gets the ProcessCameraProvider asynchronously and, on the
 * main executor, binds a Preview and a VideoCapture to the given lifecycle. startRecording relies
 * on that binding: until it has run, videoCapture is null, so no recording starts, although
 * filePath is still set. The recorder's events go through onRecordEvent, which sets finished on
 * Finalize. recording, filePath, finished and recordingId are shared by every call, and only one
 * recording is tracked at a time.
 */
package com.brivonia.wzhxl.utils

import android.annotation.SuppressLint
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException
import java.io.File

object CameraXVideoRecorder {
    private var videoCapture: VideoCapture<Recorder>? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var recording: Recording? = null
    var filePath: String? = null
        private set
    private var finished = false
    /**
     * Incremented by each startRecording; a recording's event callback compares its own id with
     * this to detect that a newer recording has started since.
     */
    private var recordingId = 0

    private val TAG = "CameraXVideoRecorder 录制"


    private fun bindCameraPreview(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        lifecycleOwner: LifecycleOwner,
        onStart: ((Boolean) -> Unit)?,
        previewView: PreviewView
    ) {
        // This runs inside the future's listener, so the future is already complete and get()
        // returns without blocking.
        cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder().build().also {
            it.setSurfaceProvider(previewView.surfaceProvider)
        }

        // 1.2 创建 Recorder（视频管道的核心对象）
        val recorder = Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(
                    Quality.SD,
                    FallbackStrategy.lowerQualityThan(Quality.SD)
                )
            ).setTargetVideoEncodingBitRate(400_000)
            .build()

        // 1.3 创建 VideoCapture（视频采集管道）
        videoCapture = VideoCapture.withOutput(recorder)

        // 1.4 选择前置摄像头
        val cameraSelector =
            CameraSelector.DEFAULT_FRONT_CAMERA
        // 1.5 绑定所有用例到生命周期
        try {
            // Releases whatever was bound before, so that calling startPreview again replaces the
            // old use cases instead of adding to them.
            cameraProvider?.unbindAll()
            cameraProvider?.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                videoCapture
            )
            // onStart receives true only once binding has succeeded; any exception reports false
            // and shows a toast.
            onStart?.invoke(true)
        } catch (exc: Exception) {
            exc.printStackTrace()
            onStart?.invoke(false)
            exc.toastException("videoFile 开启摄像头出错")
        }
    }

    /**
     * Removes the file from the last startRecording and clears filePath; if the recording is still
     * running, the file is deleted underneath it.
     */
    fun deleteRecording() {
        filePath?.let {
            if (it.isNotEmpty() && File(it).exists()) {
                File(it).delete()
            }
        }
        filePath = null
    }

    private fun onRecordEvent(onStop: ((Boolean) -> Unit)?, event: VideoRecordEvent) {
        when (event) {
            is VideoRecordEvent.Start -> {
                LogUtils.logd("$TAG videoFile Start ")
                // The callback named onStop receives true when recording starts and false when
                // Finalize carries an error; a successful Finalize does not invoke it.
                onStop?.invoke(true)
            }

            is VideoRecordEvent.Finalize -> {
                finished = true
                if (event.hasError()) {
                    UpLogHelper.appLogWithDefaults(
                        "CameraXVideoRecorder 录制出错 ${event.error}  ${event.cause?.message}",
                        "600020"
                    )
                    LogUtils.logd("$TAG videoFile end 录制出错 ${event.error}  ${event.cause?.message} ")
                    onStop?.invoke(false)
                } else {
                    LogUtils.logd("$TAG videoFile end ")
                }
            }
        }
    }

    val isFinished: Boolean
        get() = finished

    /**
     * pauseRecording and resumeRecording do nothing when no recording is active.
     */
    @SuppressLint("MissingPermission")
    fun pauseRecording() {
        recording?.pause()
    }

    /**
     * Unbinds the camera use cases, but videoCapture keeps its old reference.
     */
    fun releaseCamera() {
        LogUtils.logd("$TAG releaseCamera  ")
        cameraProvider?.unbindAll()
    }

    @SuppressLint("MissingPermission")
    fun resumeRecording() {
        recording?.resume()
    }

    fun startPreview(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        onStart: ((Boolean) -> Unit)?
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(BaseApplication.getApplication())
        cameraProviderFuture.addListener({
            bindCameraPreview(
                cameraProviderFuture,
                lifecycleOwner,
                onStart,
                previewView
            )
        }, ContextCompat.getMainExecutor(BaseApplication.getApplication()))
    }


    @SuppressLint("MissingPermission")
    fun startRecording(
        canAudio: Boolean,
        onStop: ((Boolean) -> Unit)?
    ) {

        // Ignores a second start while a recording is held; stopRecording clears the field
        // immediately, so a new start can begin before the old Finalize arrives.
        if (recording != null) {
            return
        }
        finished = false
        val id = ++recordingId
        BaseApplication.getApplication().apply {
            // 下面是生成录制的
            val pathDir = File(filesDir, "video")

            if (!pathDir.exists())
                pathDir.mkdirs()
            // 生成文件
            val videoFileName = "${System.currentTimeMillis()}.mp4"
            // Builds filesDir/video/<currentTimeMillis>.mp4, in the directory created just above.
            val videoFile = File(filesDir, "video${File.separator}$videoFileName")
            filePath = videoFile.absolutePath
            val options = FileOutputOptions.Builder(videoFile).build()
            LogUtils.logd("$TAG startRecording $filePath ")
            var current: Recording? = null
            // current is a local so that the callback can later check, by identity, whether it is
            // still the active recording.
            current = videoCapture?.output
                ?.prepareRecording(this, options)?.apply {
                    if (canAudio)
                        this.withAudioEnabled()
                }?.start(ContextCompat.getMainExecutor(this)) { event ->
                    val wasFinished = finished
                    onRecordEvent(onStop, event)
                    // If a newer recording started meanwhile (for example, this callback's id is 1
                    // while recordingId is 2), the late event must not change finished, so its
                    // previous value is restored.
                    if (id != recordingId) finished = wasFinished
                    // Clears the field only when it still points at this recording, so the
                    // Finalize of an old recording does not drop a newer one.
                    if (event is VideoRecordEvent.Finalize && recording === current) recording = null
                }
            recording = current
        }
    }

    @SuppressLint("MissingPermission")
    fun stopRecording() {
        LogUtils.logd("$TAG stopRecording  ")
        // stop() finalizes asynchronously; the Finalize event arrives later through the callback
        // in startRecording.
        recording?.stop()
        recording = null
    }
}

package com.brivonia.wzhxl.module_chat.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.media3.ui.PlayerView
import com.aliyun.svideosdk.common.callback.recorder.OnRecordCallback
import com.melrenia.des.utils.LogUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat camera of VideoRecordActivity: preview on one surface, a tap takes a photo, a long press
 * records a clip of at most maxDuration ms, and the finished clip plays back on the second surface.
 * Progress and the end of a clip are reported through the recorder callback the screen hands in.
 */
@Suppress("DEPRECATION")
object ManageVideoRecord {
    private const val TAG = "ManageVideoRecord"
    private const val MAX_DURATION = 15_000L

    private val recording = AtomicBoolean(false)
    private val onMaxFinish = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var previewView: SurfaceView? = null
    private var playerView: SurfaceView? = null
    private var callback: OnRecordCallback? = null
    private var context: Context? = null
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private var outputPath: String? = null
    private var pendingPath: String? = null
    private var startTime = 0L
    private val maxDurationTask = Runnable {
        onMaxFinish.set(true)
        callback?.onMaxDuration()
    }

    fun logTag() = TAG
    fun maxDuration() = MAX_DURATION
    fun isRecording() = recording
    fun isOnMaxFinish() = onMaxFinish

    /** The last finished clip, or null while none was recorded since the preview (re)started. */
    fun videoPath(): String? = outputPath

    fun bindSurfaceView(surfaceView: SurfaceView, surfaceViewPlayer: PlayerView, context: Context, callback: OnRecordCallback) {
        this.previewView = surfaceView
        // The clip plays on the player view's own video surface.
        this.playerView = surfaceViewPlayer.videoSurfaceView as? SurfaceView
        this.context = context.applicationContext
        this.callback = callback
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = startPreview()
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = releaseCamera()
        })
    }

    private fun startPreview() {
        try {
            releaseCamera()
            camera = Camera.open(cameraId)?.apply {
                setDisplayOrientation(90)
                previewView?.holder?.let { setPreviewDisplay(it) }
                startPreview()
            }
            callback?.onInitReady()
        } catch (e: Exception) {
            LogUtils.loge(e, TAG)
            callback?.onError(-1)
        }
    }

    fun switchCamera() {
        if (recording.get()) return
        cameraId = if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        startPreview()
    }

    fun startRecording() {
        val cam = camera ?: return
        if (recording.get()) return
        val dir = File(context?.getExternalFilesDir("chat_video") ?: context?.filesDir, "record").apply { mkdirs() }
        val path = File(dir, "${System.currentTimeMillis()}.mp4").absolutePath
        try {
            cam.unlock()
            recorder = MediaRecorder()
            recorder!!.apply {
                setCamera(cam)
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P))
                setOrientationHint(if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) 270 else 90)
                setOutputFile(path)
                previewView?.holder?.surface?.let { setPreviewDisplay(it) }
                prepare()
                start()
            }
            outputPath = null
            startTime = System.currentTimeMillis()
            onMaxFinish.set(false)
            recording.set(true)
            handler.postDelayed(maxDurationTask, MAX_DURATION)
            pendingPath = path
        } catch (e: Exception) {
            LogUtils.loge(e, TAG)
            recorder?.release()
            recorder = null
            cam.lock()
            callback?.onError(-2)
        }
    }

    /** Ends the clip the user released; it is then played back on the second surface. */
    fun stopRecording() = finishClip()

    /** Ends the clip the duration limit stopped. */
    fun finishOnMaxDuration() = finishClip()

    private fun finishClip() {
        if (!recording.getAndSet(false)) return
        handler.removeCallbacks(maxDurationTask)
        val duration = System.currentTimeMillis() - startTime
        val ok = try {
            recorder?.stop()
            true
        } catch (e: RuntimeException) {
            LogUtils.loge(e, TAG)
            false
        }
        recorder?.release()
        recorder = null
        camera?.lock()
        callback?.onClipComplete(ok, duration)
        outputPath = if (ok) pendingPath else null
        callback?.onProgress(duration)
        callback?.onFinish(outputPath)
        outputPath?.let { playClip(it) }
    }

    private fun playClip(path: String) {
        val holder = playerView?.holder ?: return
        player?.release()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                setDisplay(holder)
                isLooping = true
                setOnPreparedListener { it.start() }
                prepareAsync()
            } catch (e: Exception) {
                LogUtils.loge(e, TAG)
            }
        }
    }

    /** A photo from the preview, rotated like the preview; the second value is its time. */
    fun takePhoto(onPhoto: (Bitmap?, Long) -> Unit) {
        val cam = camera ?: return onPhoto(null, 0L)
        try {
            cam.takePicture(null, null) { data, c ->
                // The picture comes in the sensor's orientation: it is turned as the preview is
                // (and as a clip is, by its orientation hint).
                val degrees = if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) 270f else 90f
                val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let {
                    Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(degrees) }, true)
                }
                onPhoto(bitmap, System.currentTimeMillis())
                c?.startPreview()
            }
        } catch (e: Exception) {
            LogUtils.loge(e, TAG)
            onPhoto(null, 0L)
        }
    }

    /** Leaves the photo or clip preview: stops the playback, forgets the clip and shows the camera again. */
    fun restartPreview() {
        player?.release()
        player = null
        outputPath = null
        startPreview()
    }

    fun release() {
        handler.removeCallbacks(maxDurationTask)
        if (recording.getAndSet(false)) {
            try { recorder?.stop() } catch (e: RuntimeException) { LogUtils.loge(e, TAG) }
        }
        recorder?.release()
        recorder = null
        player?.release()
        player = null
        releaseCamera()
        previewView = null
        playerView = null
        callback = null
        outputPath = null
    }

    private fun releaseCamera() {
        camera?.apply {
            stopPreview()
            release()
        }
        camera = null
    }
}

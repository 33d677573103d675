/*
 * Drives a Camera2 device and a MediaRecorder to record MP4 video into app storage, kept as
 * process-wide state in one singleton. Calls must come in order: findBackCamera picks the camera
 * and fills cameraId, cameraCharacteristics and previewSize; startPreview opens the device;
 * startRecording builds the recorder and a capture session. The nested callbacks then write
 * cameraDevice, captureSession and isRecording back into the object when the camera framework
 * calls them. stopRecording halts capture and finalizes the file, releaseCamera frees the device
 * and recorder, and deleteVideoFile removes the last output file.
 */
package com.brivonia.wzhxl.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getPreviewOutputSize
import com.melrenia.des.utils.toastException
import java.io.File

object Camera2VideoRecorder {

    val TAG = "Camera2VideoRecorder "

    /**
     * Absolute path of the file from the latest startRecording call, readable from outside.
     * releaseCamera keeps it; only deleteVideoFile clears it.
     */
    var videoPath: String? = null
        private set

    private var cameraId: String? = null
    private val cameraManager: CameraManager by lazy {
        BaseApplication.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }
    private var cameraCharacteristics: CameraCharacteristics? = null

    /**
     * Set only by findBackCamera. prepareMediaRecorder uses it as the encoded video size and
     * builds no recorder while it is null.
     */
    var previewSize: Size? = null
        private set

    private var previewSurface: Surface? = null

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null

    private var mediaRecorder: MediaRecorder? = null

    /**
     * Becomes true only after a session callback has started the recorder. stopRecording and
     * releaseCamera set it back to false, and it blocks a second concurrent startRecording.
     */
    private var isRecording = false
    private var stopped: Boolean = false

    /**
     * Stores the surface and opens cameraId, which findBackCamera must have set first. It creates
     * no capture session, so frames reach the surface only once startRecording's session is
     * running. The result comes later through CameraStateCallback on the main looper.
     */
    fun startPreview(previewSurface: Surface, onstart: (Boolean) -> Unit) {
        this.previewSurface = previewSurface
        LogUtils.logd("videoFile $TAG startCamera $cameraId")
        if (cameraId.isNullOrEmpty()) return
        try {
            if (ContextCompat.checkSelfPermission(
                    BaseApplication.getApplication(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the CAMERA permission it returns here without calling onstart.
                return
            }
            cameraManager.openCamera(cameraId!!, CameraStateCallback(onstart), Handler(Looper.getMainLooper()))
        } catch (e: CameraAccessException) {
            onstart(false)
            e.printStackTrace()
        }
    }

    /**
     * Scans for the first camera whose lens faces the front and caches its id, characteristics and
     * previewSize. Once cameraId is set, later calls skip the scan and return null.
     */
    fun findBackCamera(): String? {
        val cameraManager = cameraManager
        if (cameraId == null) try {
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
                    val hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
                    val maxOutputs = characteristics.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC)
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    cameraCharacteristics = characteristics
                    previewSize =
                        getPreviewOutputSize(characteristics, SurfaceHolder::class.java)
                    // Hardware level, max processed outputs and the stream map are read only for
                    // this log line.
                    LogUtils.logd("videoFile $TAG $id previewSize=$previewSize maxOutputs=$maxOutputs hardwareLevel=$hardwareLevel  map=${map?.toString()}")
                    cameraId = id
                    return id
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Needs a set cameraId, a stored preview surface and an opened cameraDevice. onFaiue(false)
     * reports an early rejection or a failed session, and onFaiue(true) comes from the session
     * callback once recording has begun.
     */
    fun startRecording(canAudio: Boolean = false, onFaiue: (Boolean) -> Unit) {
        LogUtils.logd("videoFile $TAG startRecording canAudio=$canAudio cameraId=$cameraId isRecording=$isRecording previewSurface=${previewSurface == null}  ")
        if (isRecording || previewSurface == null) {
            // 如果缺少录制所需参数，则不开始录制
            onFaiue(false)
            return
        }
        if (cameraId.isNullOrEmpty()) {
            onFaiue(false)
            return
        }
        stopped = false
        val videoFileDir = File(BaseApplication.getApplication().filesDir, "video")
        if (!videoFileDir.exists()) {
            videoFileDir.mkdirs() // 如果目录不存在则创建
        }
        // Each recording gets a new file, video/<current millis>.mp4 under filesDir, so earlier
        // files stay until deleted.
        val videoFile = File(
            BaseApplication.getApplication().filesDir,
            "video${File.separator}" + System.currentTimeMillis() + ".mp4"
        )
        videoPath = videoFile.absolutePath
        // Must run before the request is built, because the recorder's surface can only be read
        // after prepare().
        prepareMediaRecorder(videoPath!!, canAudio)
        try {
            val recordRequest =
                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)?.apply {
                    addTarget(previewSurface!!)
                    addTarget(mediaRecorder!!.surface)
                }


            // From Android P the session is described with OutputConfigurations and a main-thread
            // executor. Older versions use the surface-list overload with a main-looper Handler.
            // Either way, the session callbacks run on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val outputConfigurations: List<OutputConfiguration> =
                    listOfNotNull(
                        OutputConfiguration(previewSurface!!),
                        OutputConfiguration(mediaRecorder!!.surface)
                    )


                val sessionConfiguration = SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR,
                    outputConfigurations,
                    BaseApplication.getApplication().mainExecutor,
                    RecordingSessionFallbackCallback(recordRequest, onFaiue)
                )
                cameraDevice?.createCaptureSession(sessionConfiguration)
            } else {
                cameraDevice?.createCaptureSession(
                    listOfNotNull(previewSurface, mediaRecorder!!.surface),
                    RecordingSessionCallback(recordRequest, onFaiue),
                    Handler(Looper.getMainLooper())
                )

            }
        } catch (e: CameraAccessException) {
            onFaiue(false)
            e.printStackTrace()
        }
    }

    fun pauseRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder?.pause()
        }
    }

    fun resumeRecording() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder?.resume()
        }
    }

    /**
     * Stops the repeating request and aborts in-flight captures even when nothing is recording,
     * which is why the configure-failure callbacks can call it. The recorder is stopped and reset
     * only while isRecording is true.
     */
    fun stopRecording() {
        try {
            videoPath?.let {
                if(it.isNotEmpty()){
                    val file = File(it)
                    // Integer division gives whole megabytes, so 5,500,000 bytes logs as 5m.
                    LogUtils.logd("videoFile $TAG end ${file.length() / 1024 / 1024}m ${file.absolutePath}")
                }

            }
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        // stop() on a recorder that was never started is avoided by this guard.
        if (!isRecording) {
            return
        }
        mediaRecorder?.stop()
        mediaRecorder?.reset()
        stopped = true
        isRecording = false
    }

    /**
     * Closes the device and frees the recorder, then drops every reference so the next run has to
     * open the camera again through startPreview.
     */
    fun releaseCamera() {
        cameraDevice?.close()
        mediaRecorder?.release()
        mediaRecorder = null
        cameraDevice = null
        captureSession = null
        isRecording = false
    }

    /**
     * Deletes the file only if the path is non-empty and the file exists, and clears videoPath in
     * every case.
     */
    fun deleteVideoFile() {
        videoPath?.let {
            if (it.isNotEmpty() && File(it).exists()) {
                File(it).delete()
            }
        }
        videoPath = null
    }

    /**
     * Releases any earlier recorder before building a new one, so only one MediaRecorder holds the
     * encoder at a time.
     */
    private fun prepareMediaRecorder(outputFilePath: String, canAudio: Boolean) {
        mediaRecorder?.apply {
            reset()
            release()
        }
        val (orientation, _) = calculateVideoOrientation()
        if (previewSize != null) {
            mediaRecorder = MediaRecorder().apply {
                setOnErrorListener { _, what, extra ->
                    // 处理MediaRecorder错误回调
                    // what 和 extra 分别表示错误类型的代码
                    UpLogHelper.appLog("mediaRecorder 出错  $what $extra", "600030")
                }
            }
            mediaRecorder!!.apply {
                // MediaRecorder requires this order: sources first, then output format, then
                // encoders and parameters, then the output file, and prepare() last. Audio source
                // and encoder are both gated by canAudio, so the pair is either fully set or fully
                // skipped.
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                if (canAudio) setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                if (canAudio) setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // 400,000 bits per second at 25 frames per second.
                setVideoEncodingBitRate(400_000)
                setVideoFrameRate(25)
                setOrientationHint(orientation)
                setVideoSize(previewSize!!.width, previewSize!!.height)

                setOutputFile(outputFilePath)
                prepare()
            }
        }
    }

    /**
     * The hint is (sensor − display rotation + 360) % 360. For a sensor at 270 with the display at
     * ROTATION_90: (270 − 90 + 360) % 360 = 180. At ROTATION_0 the result is 270. It needs
     * cameraCharacteristics, so findBackCamera must have found a camera first.
     */
    fun calculateVideoOrientation(): Pair<Int, Boolean> {
        val sensorOrientation = cameraCharacteristics!!.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        val deviceRotation = (BaseApplication.getApplication().getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.rotation
        val deviceOrientationDegrees = when (deviceRotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val rotationDegrees = (sensorOrientation - deviceOrientationDegrees + 360) % 360
        // prepareMediaRecorder ignores this flag and uses only the degrees.
        val isPortrait = deviceRotation == Surface.ROTATION_0 || deviceRotation == Surface.ROTATION_180
        LogUtils.logd("videoFile $TAG setupMediaRecorder isPortrait=$isPortrait sensorOrientation=$sensorOrientation deviceRotation=$deviceRotation rotationDegrees=$rotationDegrees")
        return Pair(rotationDegrees, isPortrait)
    }

    /**
     * onOpened stores the device in the singleton and reports success. onError closes the device
     * and reports failure.
     */
    class CameraStateCallback(private val onstart: (Boolean) -> Unit) : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) {
            cameraDevice = device
            LogUtils.logd("videoFile $TAG onOpened ")
            onstart(true)
        }

        /**
         * Closes the device without calling onstart and without clearing the stored cameraDevice.
         */
        override fun onDisconnected(device: CameraDevice) {
            LogUtils.logd("videoFile $TAG onDisconnected ")
            device.close()
        }

        override fun onError(device: CameraDevice, error: Int) {
            LogUtils.logd("videoFile $TAG onError $error")
            device.close()
            onstart(false)
        }
    }

    /**
     * Used on Android P and later. Once the session is configured, it starts the repeating record
     * request and then the recorder, so camera frames are already flowing into the recorder
     * surface when encoding begins.
     */
    class RecordingSessionFallbackCallback(
        private val builder: CaptureRequest.Builder?,
        private val onFaiue: (Boolean) -> Unit
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            LogUtils.logd("videoFile $TAG startRecording onConfigured")
            captureSession = session
            try {
                // No listener is given, so no per-frame results are delivered.
                captureSession?.setRepeatingRequest(builder!!.build(), null, null)
                mediaRecorder?.start()
                isRecording = true
                onFaiue(true)
            } catch (e: CameraAccessException) {
                toastException(e, "videoFile $TAG onConfigured")
                e.printStackTrace()
                onFaiue(false)
            }
        }

        /**
         * Clears any repeating request through stopRecording, then reports failure. isRecording is
         * still false at this point, so the recorder is left untouched.
         */
        override fun onConfigureFailed(surfaces: CameraCaptureSession) {
            LogUtils.logd("videoFile $TAG startRecording onConfigureFailed $surfaces")
            stopRecording()
            onFaiue(false)
        }
    }

    /**
     * Pre-P counterpart of the callback above with the same start order. It gives the repeating
     * request a main-looper Handler, and on failure it only prints the exception without showing a
     * toast.
     */
    class RecordingSessionCallback(
        private val builder: CaptureRequest.Builder?,
        private val onFaiue: (Boolean) -> Unit
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            LogUtils.logd("videoFile $TAG startRecording onConfigured")
            captureSession = session
            try {
                captureSession?.setRepeatingRequest(
                    builder!!.build(),
                    null,
                    Handler(Looper.getMainLooper())
                )
                mediaRecorder?.start()
                isRecording = true
                onFaiue(true)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                onFaiue(false)
            }
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            LogUtils.logd("videoFile $TAG startRecording onConfigureFailed ")
            stopRecording()
            onFaiue(false)
        }
    }
}

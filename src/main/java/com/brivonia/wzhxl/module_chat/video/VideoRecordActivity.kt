/*
 * Runs a full-screen capture screen that takes a photo on a short press or records a video on a
 * long press of the outer ring, then returns the result to the calling screen. A press schedules a
 * delayed message on the main-thread handler. Releasing before that message fires removes it and
 * takes a photo; if it fires first, recording starts with a progress animation, and releasing
 * later or reaching the maximum duration stops it. Camera, recording and playback all go through
 * ManageVideoRecord, whose record callback shows the finished video. The send button packs the
 * video path and a saved snapshot file into the result intent.
 */
package com.brivonia.wzhxl.module_chat.video

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.svideosdk.common.callback.recorder.OnRecordCallback
import com.brivonia.wzhxl.module_chat.databinding.ActivityVideoRecordBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.SampleActivity
import com.brivonia.wzhxl.module_chat.util.CompressImageUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.getCarmePermission
import com.melrenia.des.utils.hasAudioPermiss
import com.melrenia.des.utils.hasPermission
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewShow
import com.brivonia.wzhxl.module_chat.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

class VideoRecordActivity : SampleActivity() {

    private var binding: ActivityVideoRecordBinding? = null
    /**
     * Holds the photo from the latest short press. It is recycled when a new photo replaces it or
     * when a video finishes, and if it is non-null when sending, it is written to a file first.
     */
    private var snapshotBitmap: Bitmap? = null
    private val layoutId = R.layout.activity_video_record
    override var statusBarColor = R.color.transparent
    override var navigationBarColor = R.color.transparent
    override var isFitSystem = false
    override var isFullTranBar = true
    /**
     * A new animator is created each time recording starts, and stopRecording cancels it.
     */
    var progressAnimator: ValueAnimator? = null

    /**处理长按录制与权限申请*/
    private val handerImg: Handler = object : Handler(Looper.getMainLooper()) {
        // What 5 is the delayed recording start, posted 500 ms after a press. What 60 is the
        // permission request, posted 200 ms after a press when audio or camera permission is
        // missing.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                5 -> {
                    LogUtils.logd("ManageVideoRecord 响应  录制 startRecording")
                    // Reaching here means the finger stayed down for 500 ms without ACTION_UP
                    // removing the message, so the press counts as long and recording begins.
                    applyRecordingLayout(true)
                    progressAnimator = createProgressAnimator()
                    ManageVideoRecord.startRecording()
                }

                60 -> {
                    // Camera permission is only asked for after audio is granted, and the same
                    // dialog is reused. The press that triggered this never starts recording, so
                    // the user must press again.
                    getAudioPermission(
                        this@VideoRecordActivity, true,
                        "为确保画声音正常获取，建议您同意并开启",
                        null,
                        true
                    ) { b, dialog ->
                        if (b) {
                            getCarmePermission(
                                this@VideoRecordActivity,
                                true,
                                "为确保画面正常获取，建议您同意并开启",
                                dialog,
                                true
                            ) { isGrant, _ ->
                                if (isGrant) {
                                    //移除消息
                                    removeMessages(500)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityVideoRecordBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initViewAndData() {

        binding?.tvVideoSent?.toSolidColor(
            colorRes(this@VideoRecordActivity, R.color.chat_color),
            isCircle = true
        )
        binding?.vVideoOut?.toSolidColor(
            colorRes(this@VideoRecordActivity, R.color.alpha_80_white),
            isCircle = true
        )
        binding?.vVideoInline?.toSolidColor(
            colorRes(this@VideoRecordActivity, R.color.white),
            isCircle = true
        )

        binding?.imgVideoRecordCancel?.setOnClickListener {
            finish()
        }
        binding?.imgVideoRecordBack?.setOnClickListener {
            onLeftFinish()
        }
        // A video path is attached only if it is non-empty. With a snapshot, the bitmap is saved
        // before the result is set; otherwise the result is returned at once.
        binding?.tvVideoSent?.setOnClickListener {
            var intent = Intent()
            if (!ManageVideoRecord.videoPath().isNullOrEmpty()) {
                intent.putExtra("key_video_path", ManageVideoRecord.videoPath())
            }
            if (snapshotBitmap != null) {
                showLoading("")
                // The same intent instance is emitted, filled in by doOnNext on an IO thread, and
                // delivered to the subscriber as it.
                Observable.just(intent)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (snapshotBitmap != null) {
                            val dir =
                                BaseApplication.application.filesDir.absolutePath + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "chat_video_img"
                            // The file is named after the current time in milliseconds and saved
                            // under the app's private files directory, and its returned path
                            // becomes key_video_img.
                            val path = CompressImageUtil.bitmap2File(
                                snapshotBitmap!!,
                                dir,
                                System.currentTimeMillis().toString()
                            )
                            intent.putExtra("key_video_img", path)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dismissLoading()
                        setResult(RESULT_OK, it)
                        finish()
                    }, {
                        // On failure the loading view is dismissed and the screen stays open with
                        // no result set.
                        dismissLoading()
                        toastException(it)
                    })
            } else {
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        //长按点击事件
        binding?.vVideoOut?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.logd("ManageVideoRecord  setOnTouchListener action=${event.action}")
                    //动态权限判断
                    if (!hasAudioPermiss() || !hasPermission(Manifest.permission.CAMERA)) {
                        // Nothing is scheduled for recording here, so this press only leads to the
                        // permission prompts.
                        handerImg.sendEmptyMessageDelayed(60, 200L)
                        return@setOnTouchListener true
                    }
                    //未在录制时添加延时录制事件
                    if (!handerImg.hasMessages(5) && !ManageVideoRecord.isRecording().get()) {
                        handerImg.sendEmptyMessageDelayed(5, 500L)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    LogUtils.logd("ManageVideoRecord  setOnTouchListener action=${event.action}")
                    //短按
                   if (handerImg.hasMessages(5)) {
                        handerImg.removeMessages(5)
                        // View updates are posted with runOnUiThread, so the callback can arrive
                        // on any thread, while the field is assigned in the callback's own thread.
                        ManageVideoRecord.takePhoto { bitmap, _ ->
                            if (bitmap != null) {
                                snapshotBitmap?.recycle()
                                snapshotBitmap = bitmap
                                runOnUiThread {
                                    updatePreviewVisibility(true)
                                    binding?.imgVideoTalkPhoto?.setImageBitmap(bitmap)
                                }
                            }
                        }
                       LogUtils.logd("ManageVideoRecord  响应 单击  ")
                        return@setOnTouchListener true
                     } else {
                        //否则结束录制
                        stopRecording()
                    }
                }
            }
            // Every touch event is consumed, so the ring keeps receiving the events that follow
            // ACTION_DOWN.
            true
        }

        binding?.imgVideoRecordSwitch?.setOnClickListener {
            ManageVideoRecord.switchCamera()
        }
        val surfaceView = binding?.surfaceRecord
        val surfaceViewPlayer = binding?.surfaceRecordPlay
        // Binding happens only when both surfaces exist. The second surface is the one
        // updatePreviewVisibility shows for a finished video.
        if (null != surfaceView && null != surfaceViewPlayer) {
            ManageVideoRecord.bindSurfaceView(
                surfaceView,
                surfaceViewPlayer,
                BaseApplication.application,
                object : OnRecordCallback {
                    override fun onClipComplete(success: Boolean, pts: Long) {
                        runOnUiThread {
                            // Loading is shown whatever success is, and onFinish dismisses it.
                            showLoading("")
                        }
                    }

                    override fun onProgress(totalDuration: Long) {
                    }

                    override fun onInitReady() {
                    }
                    override fun onError(errorCode: Int) {

                    }
                    override fun onMaxDuration() {
                        // This goes through the same stop path as a release, and stopRecording
                        // picks the max-duration finish when the flag is set.
                        stopRecording()
                    }

                    override fun onFinish(outputPath: String?) {
                        // The old snapshot is detached right away so a finished video is never
                        // sent with a stale photo. It is recycled only after the image view stops
                        // showing it.
                        val oldBitmap = snapshotBitmap
                        snapshotBitmap = null
                        runOnUiThread {
                            binding?.imgVideoTalkPhoto?.setImageBitmap(null)
                            oldBitmap?.recycle()
                            dismissLoading()
                            // With an empty output path, loading is dismissed but the send
                            // controls stay hidden.
                            if (!outputPath.isNullOrEmpty()) {
                                updatePreviewVisibility(true, true)
                            }
                        }
                    }

                })
        }
    }

    /**
     * Animates the ring's percent from 0 to 1 over maxDuration milliseconds; with 15000 ms, the
     * ring reaches 0.5 at 7500 ms. It starts as soon as it is built.
     */
    fun createProgressAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ManageVideoRecord.maxDuration()
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                binding?.magicRecord?.percent = progress
            }
            start()
        }
    }

    override fun onBackIntercept(): Boolean {
        // A visible send button means a photo or video is waiting to be sent. Back then discards
        // it, hides the preview, restarts the camera preview and consumes the key.
        return if (binding?.tvVideoSent?.isVisiable().toBooleanNonNull()) {
            //还原图层
            snapshotBitmap = null
            updatePreviewVisibility(false)
            ManageVideoRecord.restartPreview()
            true
        } else {
            super.onBackIntercept()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending delayed messages are removed so that none fires after the screen is destroyed.
        handerImg.removeCallbacksAndMessages(null)
        ManageVideoRecord.release()
    }

    override fun hasTitleBar(): Boolean {
        return false
    }


    /**
     * True shows either the video surface or the photo view, plus send and back. False hides the
     * chosen view, the playback surface, and both buttons.
     */
    fun updatePreviewVisibility(isReadSent: Boolean, isVideo: Boolean = false) {
        if (isVideo) {
            binding?.surfaceRecordPlay?.viewShow(isReadSent)

        } else {
            binding?.imgVideoTalkPhoto?.viewShow(isReadSent)
        }
        if (!isReadSent) {
            binding?.surfaceRecordPlay?.viewShow(false)
        }

        binding?.tvVideoSent?.viewShow(isReadSent)
        binding?.imgVideoRecordBack?.viewShow(isReadSent)
    }

    /**
     * Pressed state makes the outer ring 90 dp and the inner dot 30 dp; the resting state is 84 dp
     * and 62 dp. The cancel button and hint text are hidden while pressed, and the transition
     * animates the change.
     */
    private fun applyRecordingLayout(isDown: Boolean) {
        TransitionUtil.AutoTransition(binding?.rootLayout)
        val lpOut = binding?.vVideoOut?.layoutParams as ConstraintLayout.LayoutParams
        val lpInline = binding?.vVideoInline?.layoutParams as ConstraintLayout.LayoutParams

        if (isDown) {
            lpOut.width = dip(this@VideoRecordActivity, 90)
            lpOut.height = dip(this@VideoRecordActivity, 90)
            lpInline.width = dip(this@VideoRecordActivity, 30)
            lpInline.height = dip(this@VideoRecordActivity, 30)
        } else {
            lpOut.width = dip(this@VideoRecordActivity, 84)
            lpOut.height = dip(this@VideoRecordActivity, 84)
            lpInline.width = dip(this@VideoRecordActivity, 62)
            lpInline.height = dip(this@VideoRecordActivity, 62)
        }
        binding?.imgVideoRecordCancel?.viewShow(!isDown)
        binding?.tvVideoRecordText?.viewShow(!isDown)
        binding?.vVideoOut?.layoutParams = lpOut
        binding?.vVideoInline?.layoutParams = lpInline
    }

    private fun stopRecording() {
        // This is posted to the UI thread because it is also reached from the onMaxDuration
        // callback. The animator is always cancelled, but the layout and recorder are touched only
        // while recording.
        runOnUiThread {
            progressAnimator?.cancel()
            if (ManageVideoRecord.isRecording().get()){
                applyRecordingLayout(false)
                binding?.magicRecord?.percent = 0f
                // The flag decides between ending through the max-duration path and a normal stop.
                if (ManageVideoRecord.isOnMaxFinish().get()) {
                    LogUtils.logd("${ManageVideoRecord.logTag()}  isOnMaxFinish=true")
                    ManageVideoRecord.finishOnMaxDuration()
                } else {
                    LogUtils.logd("${ManageVideoRecord.logTag()}  isOnMaxFinish=false")
                    ManageVideoRecord.stopRecording()
                }
            }

        }
    }

}

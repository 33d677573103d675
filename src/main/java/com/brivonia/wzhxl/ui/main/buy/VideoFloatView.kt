/*
 * A floating mini video player that sits in a window managed by FloatWindowManager and mirrors the
 * playback state held by VoiceManage. Construction inflates the layout and sizes the frame by
 * video shape. It also wires the buttons to VoiceManage and ARouterUtil and starts a 3-second
 * auto-hide of the control mask. Attaching registers the view as a VoiceManage observer, hands it
 * the surface, resumes playback and starts the watermark retry loop; detaching undoes the observer
 * and the loop. Observer updates are posted to the main thread and set the play button, cover
 * image and seek bar.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogFloatVideoBinding
import com.brivonia.wzhxl.model.VideoSecondBean
import com.brivonia.wzhxl.model.VideoTimeBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.createWaterMarkText
import com.brivonia.wzhxl.utils.imageViewToBitmap
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.load
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import floatwindow.FloatPlayerCallback
import com.watermark.androidwm.WatermarkBuilder
import com.watermark.androidwm.bean.WatermarkText
import java.util.Observable
import java.util.Observer

class VideoFloatView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context), FloatPlayerCallback, Observer {
    /**
     * Created in initView during construction; every later access stays null-safe through it.
     */
    private var binding: DialogFloatVideoBinding? = null
    /**
     * True while a delayed hide of the mask counts as pending, so toggleVisible does not queue a
     * second timer.
     */
    private var mask = false
    /**
     * Playing state captured by hide(true) and read by hide(false).
     */
    var lastPlayState = false

    // Draws the watermark once the view has been laid out, retrying every second until then.
    var handlerWater: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                if (isLaidOut) {
                    addWatermark()
                } else {
                    // Only the message with what == 1 is re-queued; onDetachedFromWindow removes
                    // it, which ends the retry loop.
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }

    /**
     * Clearing mask here lets the next toggleVisible that shows the controls post a fresh 3-second
     * timer.
     */
    private val hideMaskRunnable = Runnable {
        mask = false
        binding?.maskFrame?.viewGone()
    }

    init {
        initView()
    }

    /**
     * Changes only the flag, not any queued timer; setting true stops toggleVisible from posting
     * an auto-hide the next time it shows the mask.
     */
    fun setMask(mask: Boolean) {
        this.mask = mask
    }

    private fun initView() {
        binding = DialogFloatVideoBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_float_video, null)
        )
        // True for a video at least as tall as wide, e.g. 1080 / 1080 = 1; a zero width gives
        // false instead of dividing by zero.
        val isLive =
            VoiceManage.videoWidth > 0 && VoiceManage.videoHeight / VoiceManage.videoWidth >= 1
        val layoutParams = (binding?.floatFrame?.layoutParams as ConstraintLayout.LayoutParams?)
        // "H," makes ConstraintLayout compute the height from the width and "W," the width from
        // the height. A landscape frame 192dp wide gets 192 × 108 / 192 = 108dp of height.
        if (!isLive) {
            layoutParams?.width = context.dip(192)
            layoutParams?.dimensionRatio = "H,192:108"
        } else {
            layoutParams?.width = context.dip(108)
            layoutParams?.dimensionRatio = "W,192:108"
        }
        binding?.floatFrame?.layoutParams = layoutParams

        addView(binding?.root)
        binding?.playImage?.setOnClickListener {
            VoiceManage.setPause(binding?.playImage?.isSelected.toBooleanNonNull())
        }
        // Close and fullscreen both hide the mask and open a course screen. Course type "8" goes
        // to the observation course, any other type to the play course with 1. Fullscreen also
        // passes true.
        binding?.closeImage?.setOnClickListener {
            binding?.maskFrame?.viewGone()
            val bean = VoiceManage.getCurrentPlayBean()
            if (bean?.courseType == "8") {
                ARouterUtil.openObservationCourse(
                    VoiceManage.getCurrentPlayBean()
                )
            } else {
                ARouterUtil.openPlayCourse(VoiceManage.getCurrentPlayBean(), 1)
            }

        }
        binding?.fullscreenImage?.setOnClickListener {
            binding?.maskFrame?.viewGone()
            val bean = VoiceManage.getCurrentPlayBean()
            if (bean?.courseType == "8") {
                ARouterUtil.openObservationCourse(
                    VoiceManage.getCurrentPlayBean(),
                    0,
                    true
                )
            } else {
                ARouterUtil.openPlayCourse(
                    VoiceManage.getCurrentPlayBean(),
                    1,
                    true
                )
            }

        }

        // Removes the float view at index 2, the same value getType returns, and then stops the
        // player.
        binding?.zoomImage?.setOnClickListener {
            FloatWindowManager.getInstance().removeFloatViewAt(2)
            VoiceManage.stopPlayer()
        }
        // The first auto-hide is posted while mask is still false, so a tap before it fires hides
        // the mask at once and cancels it.
        binding?.maskFrame?.postDelayed(hideMaskRunnable, 3000)
    }

    /**
     * Flips the mask between gone and visible. Hiding cancels the pending timer; showing posts one
     * only when none is marked pending.
     */
    private fun toggleVisible() {
        if (binding?.maskFrame?.isVisiable().toBooleanNonNull()) {
            binding?.maskFrame?.viewGone()
            binding?.maskFrame?.removeCallbacks(hideMaskRunnable)
            mask = false
        } else {
            binding?.maskFrame?.viewVisible()
            if (!mask) {
                mask = true
                binding?.maskFrame?.postDelayed(hideMaskRunnable, 3000)
            }
        }
    }

    override fun toBottomPlay() {}

    override fun setVideo(isVideo: Boolean, uid: String) {}

    /**
     * The remaining FloatPlayerCallback members are fixed answers or no-ops for this video view.
     */
    override fun isLeftPlay(): Boolean? {
        return false
    }

    override fun getType(): Int {
        return 2
    }

    override fun getTimeStr(): String {
        return ""
    }


    override fun onLoaction(params: WindowManager.LayoutParams?) {}

    override fun hide(isHide: Boolean) {
        if (isHide) {
            // Records the state before hiding so showing again only calls setPause(false) when
            // playback was on.
            lastPlayState = VoiceManage.isPlaying()
            // Pauses only when playing and the status code is 21. lastPlayState still records true
            // in other playing states, so showing again calls setPause(false) for them as well.
            if (lastPlayState && VoiceManage.getStatusCode() == 21) VoiceManage.setPause(
                true
            )
        } else {
            if (lastPlayState) {
                VoiceManage.setPause(false)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a current play bean, the view neither observes nor attaches the surface. The
        // cover image is shown only when the status code is 20.
        if (VoiceManage.getCurrentPlayBean() != null) {
            VoiceManage.addObserver(this)
            binding?.videoPhotoImage?.viewShow(VoiceManage.getStatusCode() == 20)
            binding?.floatSurface?.let { VoiceManage.attachView(it) }
            VoiceManage.setPause(false)
            binding?.videoPhotoImage?.load(VoiceManage.currentPeriod()?.coverURL)
        }
        // Starts the watermark loop even when nothing is playing; addWatermark then does nothing
        // unless the course type is "8".
        handlerWater.sendEmptyMessage(1)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addObserver in onAttachedToWindow and with the handler loop, so a detached
        // view gets no more updates or watermark retries.
        VoiceManage.removeObserver(this)
        handlerWater.removeMessages(1)
    }

    override fun onClick() {
        toggleVisible()
    }

    override fun update(owner: Observable?, arg: Any?) {
        // Updates can come from whatever thread notifies the observer; post runs the handling on
        // this view's UI thread.
        post {
            val action = arg
            when (action) {
                is String -> {
                    when (action) {
                        // This branch is checked first, so if prepareAction returns the same
                        // string as a later case, that case is never reached.
                        VoiceManage.prepareAction() -> {
                        }

                        "play" -> {
                            binding?.videoPhotoImage?.viewGone()
                            binding?.playImage?.isSelected = false
                        }

                        "puase" -> {
                            // A selected play button marks the paused state; "play" clears it.
                            binding?.playImage?.isSelected = true
                        }

                        "completion" -> {
                        }

                        "seekComplete" -> {
                        }
                    }
                }

                is MessageEvent -> {
                    when (action.what) {
                        MessageEvent.MSG_OB_PLAY_PAUSE -> {
                            binding?.playImage?.post {
                                if (action.msg is VoiceStateBean) {
                                    val bean = action.msg as VoiceStateBean
                                    binding?.playImage?.isSelected = bean.isPlaying.toBooleanNonNull()
                                }
                            }
                        }

                        MessageEvent.MSG_OB_PLAY_SCCESS -> {
                            if (action.msg is VoiceSuccessBean) {
                                val bean = action.msg as VoiceSuccessBean
                                // Loads the last-played cover and then the current period's cover,
                                // so the second load wins whenever both run.
                                binding?.videoPhotoImage?.load(bean.lastPlay?.coverURL)
                                binding?.floatSurface?.let { VoiceManage.attachView(it) }
                                VoiceManage.setPause(false)
                                binding?.videoPhotoImage?.load(VoiceManage.currentPeriod()?.coverURL)
                                binding?.videoPhotoImage?.viewShow(VoiceManage.getStatusCode() == 20)
                            }
                        }

                        else -> {}

                    }
                }

                is VideoTimeBean -> {
                    binding?.seekBar?.post {
                        // Progress ticks are skipped while the user holds the seek bar, so a drag
                        // is not overwritten.
                        if (binding?.seekBar?.isPressed.toBooleanNonNull()) return@post
                        binding?.seekBar?.progress = action.progress
                    }
                }

                is VideoSecondBean -> {
                    binding?.seekBar?.post {
                        // The max comes from a separate bean, so progress values that arrive
                        // before it are set against the old max.
                        binding?.seekBar?.max = action.max
                    }

                }
            }
        }
    }


    /**
     * Draws the watermark into surfacePhotoWaterImage only for course type "8", using the cached
     * user's nickname prefixed with "@".
     */
    public fun addWatermark() {
        val bean = VoiceManage.getCurrentPlayBean()
        if (bean?.courseType == "8") {
            val waterText = "@" + UserInfoCache.getCachedUser()?.nickname.getEmpty()
            if (waterText.isNotEmpty()) {
                try {
                    binding?.surfacePhotoWaterImage?.let { imageView ->
                        val bitmap: Bitmap = imageViewToBitmap(imageView)
                        val builder: WatermarkBuilder = WatermarkBuilder.create(
                            imageView.context,
                            bitmap
                        )
                        val texts: MutableList<WatermarkText> = ArrayList()
                        // The same text is placed three times at the given fractional positions.
                        texts.add(createWaterMarkText(0.15, 0.08, waterText))
                        texts.add(createWaterMarkText(0.75, 0.5, waterText))
                        texts.add(createWaterMarkText(0.15, 0.85, waterText))
                        builder.setTexts(texts).build()
                            .applyTo(binding?.surfacePhotoWaterImage)
                    }
                } catch (e: Exception) {
                    // Any failure while building or applying the watermark is shown through
                    // toastException instead of being thrown.
                    e.toastException("水印出错")
                }
            }
        }
    }
}

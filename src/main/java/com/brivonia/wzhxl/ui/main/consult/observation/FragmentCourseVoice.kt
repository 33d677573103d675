/*
 * Drives the audio player panel of a course period, linking the player controls to VoiceManage
 * playback and to ManagePeroidDownload. The fragment registers itself as a java.util.Observer, and
 * every event arriving in update() is applied on the UI thread. VideoSecondBean sets the seek bar
 * range. MessageEvent codes update the play button, the time labels, the thumb, and the download
 * icon or its percent label. Taps go the other way: play/pause, skip, seek, speed and download
 * calls go out to the managers. The view binding exists only after onLoadSirViewCreated. The
 * VoiceManage subscription is added in initView and onReload and dropped in onPause and onDestroy.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.FragmentCourseVoiceBinding
import com.brivonia.wzhxl.model.VideoSecondBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.ObserVoiceManage
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.PlaySpeetHelper
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewInShow
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.brivonia.wzhxl.ui.main.consult.detail.service.wifiAllow
import java.util.Observable
import java.util.Observer

class FragmentCourseVoice : FragmentCourse(), Observer {
    /**
     * Set only in onLoadSirViewCreated; every access goes through ?. so calls made before that, or
     * with no state view, do nothing.
     */
    private var binding: FragmentCourseVoiceBinding? = null
    /**
     * Playback multiplier, where 1.0f means normal speed; it is loaded from preferences in
     * onReload and replaced by the speed popup.
     */
    private var speed = 1.0f
    /**
     * Panel background kept in a field because onTopBarVisibility repaints the handle with it;
     * onJsCallShare recomputes it on every theme change.
     */
    var bgColor = Color.parseColor("#F8F8FA")
    /**
     * Reapplies day or night colours from RemarkPrefs.isNightMode alone; the bean is only passed
     * on to super, and initView calls this to apply the first theme.
     */
    override fun onJsCallShare(jsCallShareBean: JsCallParamsBean?) {
        super.onJsCallShare(jsCallShareBean)
        // The old drawable's bounds are captured before the swap and copied onto the new drawable
        // at the end, so the new progress drawable draws at the current size without waiting for a
        // relayout.
        val rect = binding?.seekbarVoice?.progressDrawable?.bounds
        if (RemarkPrefs.isNightMode) {
            bgColor = BaseApplication.getInstance().colorRes(R.color.night_bg)

            binding?.seekbarVoice?.progressDrawable =
                resources.getDrawable(R.drawable.shape_seekbar_video_progress_obser_night)
            binding?.tvCourseVoiceName?.setTextColor(BaseApplication.getInstance().colorRes(R.color.alpha_80_white))
            binding?.tvCourseSeekerTime?.setTextColor(BaseApplication.getInstance().colorRes(R.color.alpha_40_white))
            binding?.tvCourseSeekerTimeTotal?.setTextColor(BaseApplication.getInstance().colorRes(R.color.alpha_40_white))
            binding?.imgCourseVoiceBack?.setColorFilter(BaseApplication.getInstance().colorRes(R.color.alpha_60_white))
            binding?.imgCourseSpeet?.setColorFilter(BaseApplication.getInstance().colorRes(R.color.alpha_60_white))
            binding?.imgCourseVoiceNext?.setColorFilter(BaseApplication.getInstance().colorRes(R.color.alpha_60_white))
            binding?.imgCourseVoicePlay?.setColorFilter(BaseApplication.getInstance().colorRes(R.color.alpha_60_white))
            binding?.imgCounsultDown?.setColorFilter(BaseApplication.getInstance().colorRes(R.color.alpha_60_white))
            binding?.tvCourseSpeet?.toSolidColor(
                BaseApplication.getInstance().colorRes(R.color.color_main),
                isSelected = true
            )

        } else {
            // Same colour as bgColor's initial value, so day mode looks the same before and after
            // a theme switch.
            bgColor = Color.parseColor("#F8F8FA")
            binding?.seekbarVoice?.progressDrawable =
                resources.getDrawable(R.drawable.shape_seekbar_video_progress_obser)
            binding?.tvCourseVoiceName?.setTextColor(BaseApplication.getInstance().colorRes(R.color.text_sub_333d66))
            binding?.tvCourseSeekerTime?.setTextColor(BaseApplication.getInstance().colorRes(R.color.text_sub_333d66))
            binding?.tvCourseSeekerTimeTotal?.setTextColor(BaseApplication.getInstance().colorRes(R.color.text_sub_333d66))
            binding?.imgCourseVoiceBack?.clearColorFilter()
            binding?.imgCourseSpeet?.clearColorFilter()
            binding?.imgCourseVoiceNext?.clearColorFilter()
            binding?.imgCourseVoicePlay?.clearColorFilter()
            binding?.imgCounsultDown?.clearColorFilter()
            binding?.tvCourseSpeet?.toSolidColor(Color.parseColor("#35CCC7"), isSelected = true)
        }

        rect?.let { binding?.seekbarVoice?.progressDrawable?.bounds = it }
        // The bottom panel gets rounded top corners only; the handle below gets the rounded bottom
        // corners when canScroll is set, so the two read as one card.
        binding?.conCourseVoice?.cornerColor(
            bgColor,
            BaseApplication.getInstance().dip(6),
            BaseApplication.getInstance().dip(6),
            0,
            0
        )
        // Same rule as onTopBarVisibility, so a theme change keeps the handle's current scroll
        // shape.
        if (canScroll) {
            binding?.conCourseVoiceHandle?.cornerColor(
                bgColor,
                0,
                0,
                BaseApplication.getInstance().dip(6),
                BaseApplication.getInstance().dip(6)
            )
        } else {
            binding?.conCourseVoiceHandle?.toSolidColor(bgColor)
        }
    }

    override fun initData() {
        super.initData()
        // the bottom progress bar only mirrors the seek bar and takes no touches
        binding?.seekbarVoiceBottom?.setOnTouchListener(View.OnTouchListener { view, motionEvent -> true })
        binding?.imgCourseVoicePlay?.setOnClickListener {
            // The selected state is set from isPlaying in update(), so a tap while playing passes
            // true and a tap while paused passes false.
            VoiceManage.setPause(binding?.imgCourseVoicePlay?.isSelected.toBooleanNonNull())
        }
        binding?.imgCourseVoiceBack?.setOnClickListener {
            // false skips backward; the next button below passes true. Both log the same event.
            VoiceManage.notifyMediaSkip(false)
            UpLogHelper.logAppPlayerIndex(
                "observation_manuscript_audio_adjustProgress",
                "学习页_音频播放_点击快进/回放",
                upPropertyBean
            )
        }
        binding?.imgCourseVoiceNext?.setOnClickListener {
            VoiceManage.notifyMediaSkip(true)
            UpLogHelper.logAppPlayerIndex(
                "observation_manuscript_audio_adjustProgress",
                "学习页_音频播放_点击快进/回放",
                upPropertyBean
            )
        }
        binding?.imgCourseSpeet?.setOnClickListener {
            showSpeedPopup()
        }
        binding?.imgCounsultDown?.setOnClickListener {
            // Checks run in order: the period must allow downloads, the user must own it, and it
            // must not already be downloaded. The first two failures show a toast. A downloaded
            // period does nothing except the log call, which runs for every owner.
            if (currentPeriodBean?.canDownload.toBooleanNonNull()) {
                if (currentPeriodBean?.userOwn.toBooleanNonNull()) {
                    if (!binding?.imgCounsultDown?.isSelected.toBooleanNonNull())
                        hostActivity?.wifiAllow {
                            if (it) {
                                // Subscribing before enqueueing makes sure the first progress
                                // event (code 1) already reaches update().
                                ManagePeroidDownload.addEventObserver(this@FragmentCourseVoice)
                                if (ObserVoiceManage.currentCourseDetail() != null)
                                    // isDownByBack = false marks this as a foreground download, so
                                    // update() shows its progress and the downloaded icon. The
                                    // percent label replaces the icon right away, before any
                                    // progress arrives.
                                    currentPeriodBean?.let { bean ->
                                        bean.isDownByBack = false
                                        refreshDownloadProgress(currentPeriodBean)
                                        ManagePeroidDownload.enqueueDownload(
                                            bean,
                                            bean.position,
                                            ObserVoiceManage.currentCourseDetail()
                                        )
                                    }
                            }

                        }
                    UpLogHelper.logAppPlayerIndex(
                        "observation_manuscript_audio_download",
                        "学习页_音频播放_点击下载",
                        upPropertyBean
                    )
                } else
                    toast("好听吗？购买后才可下载哦")

            } else
                toast("该课程不允许下载")
        }
        binding?.seekbarVoice?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // userSeeking stays true while changes come from a drag, so updateProgressState leaves
            // the thumb alone. The time label follows the thumb only for user changes, and the
            // bottom bar mirrors every change.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                userSeeking = fromUser
                if (fromUser)
                    binding?.tvCourseSeekerTime?.text =
                        DateUtil.calculatTime(progress.toIntOrZero().toLong())
                binding?.seekbarVoiceBottom?.progress = progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                userSeeking = false
                // Seeks only when the finger lifts, using the same units that updateProgressState
                // puts into progress from playtime.
                VoiceManage.seekTo(seekBar?.progress.toIntOrZero().toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        if (stateview != null)
            // Creates the binding that all other methods rely on; initView and initData only work
            // if this ran first.
            binding = FragmentCourseVoiceBinding.bind(stateview)
    }

    override fun getLayout(): Int = R.layout.fragment_course_voice

    override fun initView(view: View) {
        super.initView(view)
        // headerView and bottomView are base-class fields handed the header frame and panel; the
        // theme is then applied once with a type derived from night mode.
        headerView = binding?.fraCourseVoice
        scheduleHeaderRefresh()
        bottomView = binding?.conCourseVoice
        onJsCallShare(JsCallParamsBean().apply { type = (RemarkPrefs.isNightMode).toInt() })
        binding?.tvCourseVoiceName?.text = currentPeriodBean?.title.getEmpty()
        // Draws the download percent label as a transparent pill with a 2dp main-colour ring.
        binding?.tvConsultDownNumb?.cornerColor(
            solidColor = BaseApplication.getInstance().colorRes(R.color.transparent),
            topLeftRadius = BaseApplication.getInstance().dip(50),
            topRightRadius = BaseApplication.getInstance().dip(50),
            bottomRightRadius = BaseApplication.getInstance().dip(50),
            bottomLeftRadius = BaseApplication.getInstance().dip(50),
            strokeWidth = BaseApplication.getInstance().dip(2),
            strokeColor = BaseApplication.getInstance().colorRes(R.color.color_main)
        )
        VoiceManage.addObserver(this)
    }

    /**
     * Both bars share one max, so the bottom mirror tracks the main bar's progress value directly.
     */
    private fun setMaxProgress(videoBean: VideoSecondBean) {
        binding?.seekbarVoice?.max = videoBean.max
        binding?.seekbarVoiceBottom?.max = videoBean.max
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        onReload()

    }

    /**
     * Skips everything if isPeriodChanged() is true. Otherwise it builds a play request from the
     * current period and flags copied from the inherited jsCallPlayBean, with isVideo set for
     * mediaType 6 or 1. If VoiceManage is playing a different periodId, the bar is preset from the
     * period's duration and playTime before startPlay. For the same period, the service is asked
     * to resend its state so the UI catches up.
     */
    override fun onReload() {
        super.onReload()
        if (isPeriodChanged()) return
        VoiceManage.addObserver(this)
        loadH5Page()
        LogUtils.logd("reLoad " + this)
        // Reads the saved multiplier, defaulting to 1.0f; updateSpeedLabel then also pushes it to
        // VoiceManage.
        speed = getSpf().getFloat("spf_play_speed", 1.0f)
        updateSpeedLabel()
        val jsCallPlayBean = JsCallPlayBean()
        jsCallPlayBean.courseId = currentPeriodBean?.courseId
        jsCallPlayBean.periodId = currentPeriodBean?.periodId
        jsCallPlayBean.periodBean = currentPeriodBean
        jsCallPlayBean.courseDetailBean = VoiceManage.currentCourseDetail()
        jsCallPlayBean.courseType = currentPeriodBean?.courseType
        jsCallPlayBean.isCheckLoad = this.jsCallPlayBean?.isCheckLoad.toBooleanNonNull()
        jsCallPlayBean.type = this.jsCallPlayBean?.type
        jsCallPlayBean.status = this.jsCallPlayBean?.status
        jsCallPlayBean.isVideo =
            (jsCallPlayBean.periodBean?.mediaType == 6 || jsCallPlayBean.periodBean?.mediaType == 1)
        if (VoiceManage.getCurrentPlayBean()?.periodId != jsCallPlayBean.periodId) {
            val bean = VideoSecondBean()
            // Example: a duration of 300 gives both bars a max of 300.
            bean.max = currentPeriodBean?.duration.toString().toIntOrZero()
            setMaxProgress(bean)
            val stateBean = VoiceStateBean()
            stateBean.playtime = currentPeriodBean?.playTime
            stateBean.duration = currentPeriodBean?.duration
            updateProgressState(stateBean)
            VoiceManage.startPlay(jsCallPlayBean)
        } else {
            VoiceManage.currentService()?.sendPlayState()
        }
    }

    var userSeeking = false
    private fun updateProgressState(voiceStateBean: VoiceStateBean) {
        binding?.tvCourseSeekerTime?.text = DateUtil.calculatTime(voiceStateBean.playtime.toLongOrZero())
        binding?.tvCourseSeekerTimeTotal?.text =
            DateUtil.calculatTime(voiceStateBean.duration.toLongOrZero())
        // Moves the thumb only when it is neither pressed nor being dragged, so playback ticks do
        // not pull it away from the user's finger.
        if (!binding?.seekbarVoice?.isPressed.toBooleanNonNull() && !userSeeking)
            binding?.seekbarVoice?.progress = voiceStateBean.playtime.toLongOrZero().toInt()
    }

    /**
     * Only 2 means downloaded: the icon is selected, which blocks a second download in the click
     * handler, and shows the local image. Every other value, including null, restores the plain
     * download icon. Both cases hide the percent label.
     */
    fun updateDownloadState(state: Int?) {
        when (state) {
            2 -> {
                binding?.imgCounsultDown?.isSelected = true
                binding?.imgCounsultDown?.viewVisible()
                binding?.tvConsultDownNumb?.viewGone()
                binding?.imgCounsultDown?.setImageResource(R.mipmap.ic_consult_down_course_local)
            }


            else -> {
                binding?.imgCounsultDown?.isSelected = false
                binding?.tvConsultDownNumb?.viewGone()
                binding?.imgCounsultDown?.viewVisible()
                binding?.imgCounsultDown?.setImageResource(R.mipmap.ic_consult_down_course)
            }
        }
    }

    /**
     * Callers may be off the main thread, so the UI change is posted to the host activity. The
     * icon is swapped for the percent label showing loadingPerent.
     */
    fun refreshDownloadProgress(index: PeriodBean?) {
        hostActivity?.runOnUiThread {
            binding?.imgCounsultDown?.viewGone()
            binding?.tvConsultDownNumb?.viewVisible()
            binding?.tvConsultDownNumb?.text = index?.loadingPerent.toNumber()
        }
    }

    /**
     * Opens the picker with the current speed. A choice is saved through VoiceManage, reflected in
     * the label and applied, then logged.
     */
    fun showSpeedPopup() {
        hostActivity?.let {
            PlaySpeetHelper.showSpeedPopup(
                it,
                speed,
                onSpeed = { selectValue ->
                    speed = selectValue
                    VoiceManage.savePlaySpeed(selectValue)
                    updateSpeedLabel()
                    UpLogHelper.logAppPlayerIndex(
                        "observation_manuscript_audio_speed",
                        "学习页_音频播放_点击倍速",
                        upPropertyBean
                    )
                }).showBottom()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSpeedLabel() {
        // 1.0f shows the plain unselected label; any other value, for example 1.5f, shows "1.5x"
        // selected. The speed is applied to VoiceManage in both cases.
        if (speed == 1.0f) {
            binding?.tvCourseSpeet?.isSelected = false
            binding?.tvCourseSpeet?.text = "倍速"
            binding?.tvCourseSpeet?.viewShow(false)
        } else {
            binding?.tvCourseSpeet?.isSelected = true
            binding?.tvCourseSpeet?.text = "${speed}x"
            binding?.tvCourseSpeet?.viewShow(true)
        }
        VoiceManage.setPlaySpeed(speed)
    }

    /**
     * consecutive true gives the handle rounded bottom corners, 16dp side margins and hides the
     * bottom mirror bar. false makes the handle a square solid strip with zero margins and shows
     * the bar. The transition starts first so these changes animate.
     */
    override fun onTopBarVisibility(consecutive: Boolean) {
        canScroll = consecutive
        val lp=binding?.conCourseVoiceHandle?.layoutParams as LinearLayout.LayoutParams
        var margin=BaseApplication.getInstance().dip(16)
        TransitionUtil.AutoTransition(binding?.fraCourseVoice)
        if (consecutive){
            binding?.conCourseVoiceHandle?.cornerColor(
                bgColor,
                0,
                0,
                BaseApplication.getInstance().dip(6),
                BaseApplication.getInstance().dip(6)
            )
        }else{
            binding?.conCourseVoiceHandle?.toSolidColor(bgColor)
            margin= 0
        }
        LogUtils.logd("ObservationCourseActivity " + "1" + " consecutive=" +
                    consecutive          + "   ")
        binding?.seekbarVoiceBottom?.viewInShow(!consecutive)
        lp.leftMargin=margin
        lp.rightMargin=margin
        binding?.conCourseVoiceHandle?.layoutParams=lp
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removed in onPause; onReload adds it again when the fragment comes back.
        VoiceManage.removeObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Events can come from player or download threads, so all handling runs on the UI thread.
        hostActivity?.runOnUiThread {
            if (arg is VideoSecondBean) {
                setMaxProgress(arg)
            }

            if (arg is MessageEvent) {
                when (arg.what) {
                    // playback is ready: show whether the current period is downloaded or downloading
                    MessageEvent.MSG_OB_PLAY_SCCESS -> {
                        if (arg.msg is VoiceSuccessBean) {
                            // A finished local copy takes precedence; return@runOnUiThread leaves
                            // the lambda so the in-progress check below is skipped.
                            val localBean = VoiceManage.findLocalPeriod(currentPeriodBean)
                            if (localBean != null && localBean.isDownload == 2) {
                                updateDownloadState(localBean.isDownload)
                                return@runOnUiThread
                            }
                            val downloadingBean = ManagePeroidDownload.findDownloadingBean(currentPeriodBean)
                            if (downloadingBean != null) {
                                // A download already running for this period is copied onto the
                                // playing period, and the fragment subscribes again to its
                                // progress, since onPause dropped that subscription.
                                VoiceManage.currentPeriod()?.isDownload = downloadingBean.isDownload
                                ManagePeroidDownload.addEventObserver(this)
                                refreshDownloadProgress(downloadingBean)
                            } else {
                                updateDownloadState(0)
                            }
                        }
                    }

                    // playing / paused
                    MessageEvent.MSG_OB_PLAY_PAUSE -> {
                        if (arg.msg is VoiceStateBean) {
                            val bean = (arg.msg as VoiceStateBean)
                            // This selected state is what the play button hands to
                            // VoiceManage.setPause on the next tap.
                            binding?.imgCourseVoicePlay?.isSelected =
                                bean.isPlaying.toBooleanNonNull()
                        }
                    }

                    // play position and duration
                    MessageEvent.MSG_OB_PLAY_STATE -> {
                        if (arg.msg is VoiceStateBean) {
                            updateProgressState(arg.msg as VoiceStateBean)
                        }
                    }

                    // download finished
                    2 -> {
                        // Codes 2 and 1 expect a PeriodBean in msg; the cast throws for anything
                        // else. Downloads started in the background do not change the icon. For
                        // the current period, the observer is removed either way.
                        val finished = (arg.msg as PeriodBean)
                        if (finished.periodId == VoiceManage.currentPeriod()?.periodId) {
                            if (!finished.isDownByBack)
                                updateDownloadState(2)
                            ManagePeroidDownload.removeEventObserver(this)
                        }
                    }

                    // download failed
                    54 -> {
                        // Unsubscribes, resets the icon and shows a retry toast, without comparing
                        // the period with the one playing.
                        ManagePeroidDownload.removeEventObserver(this)
                        updateDownloadState(0)
                        toast("下载出错，请重试")
                    }

                    // download progress
                    1 -> {
                        val bean = (arg.msg as PeriodBean)
                        // Progress is drawn only for foreground downloads of the period currently
                        // playing; other periods' events are ignored.
                        if (!bean.isDownByBack) {
                            if (bean.periodId == VoiceManage.currentPeriod()?.periodId)
                                refreshDownloadProgress(bean)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops both subscriptions while paused. Only the VoiceManage one is restored in onReload;
        // the download one returns through the download tap or a play-success event that finds a
        // download running.
        VoiceManage.removeObserver(this)
        ManagePeroidDownload.removeEventObserver(this)

    }

    override fun onHideStateChanged(hide: Boolean) {
        super.onHideStateChanged(hide)
        // Passes the hidden flag straight to the header frame's visibility helper.
        binding?.fraCourseVoice?.viewShow(hide)
    }
}

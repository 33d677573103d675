/*
 * Runs the audio course player screen. It reads a play request from its intent and then either
 * starts playback through VoiceManage or attaches to playback that is already running. After that
 * it mirrors the player's state in the progress bars, buttons and titles. Playback, download and
 * loading updates arrive as MessageEvent objects through the java.util Observer callback and are
 * handled on the UI thread, while the base activity's messages come through onMessageEvent. A
 * comment page is hosted in an H5Fragment, whose callbacks fade the title bar, slide the header
 * and open other pages. Several exits first show a floating mini-player and leave in its callback.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.melrenia.des.widget.stateview.CallbackLoadingDefault
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityConsultDetailBinding
import com.brivonia.wzhxl.model.VoiceDetailBean
import com.brivonia.wzhxl.ui.appwidget.AppWidgetBook
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.UVoiceFloatView
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.ui.main.consult.detail.service.wifiAllow
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadPlayActivity
import com.brivonia.wzhxl.utils.*
import com.brivonia.wzhxl.widget.dialog.WidgetAddPop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.*
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.*
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.stateview.CallbackLoadingCircle
import java.util.Observable
import java.util.Observer
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
@Route(path = "/main/CourseDetail")
class CourseDetailActivity : WzhActivity<ConsultPresenter>(), DownLoadPresenterApi,
    CourseDetailView, Observer {
    /**
     * Log prefix used in the debug lines of this screen.
     */
    val TAG = "ConsultDetailActivity"
    /**
     * Set once in bindView. Every view access goes through safe calls, so a call made before
     * binding changes nothing.
     */
    var binding: ActivityConsultDetailBinding? = null
        private set
    /**
     * Analytics properties built in initPlayFromIntent from the request's course and period ids,
     * then passed to the widget log calls.
     */
    private var upProperty: UpPropertyBean? = null
    /**
     * Created only by showWidgetBubble. It is dismissed when the widget button is tapped or a
     * widget-added message arrives.
     */
    private var widgetPop: WidgetAddPop? = null
    /**
     * Holds the last play-error dialog, so a second error does not open another dialog while one
     * is visible.
     */
    private var tipDialog: TitltDialog? = null
    /**
     * Comes from the "soure" intent extra. 0 means this screen starts playback itself, and any
     * other value means it attaches to running playback. showLastPlay copies it back into the
     * intent.
     */
    private var source: Int? = 0
    /**
     * Created once by loadCommentH5. Later play requests reuse it without loading a new URL into
     * it.
     */
    private var h5Fragment: H5Fragment? = null
    /**
     * Length of the play progress track in pixels: the screen width less dip(115). For example, a
     * 1080 px screen where dip(115) comes to 345 gives 735f. It is lazy, so it is computed on
     * first use by a progress or seek call.
     */
    val totalWidth by lazy {
        (DensityUtil.getDisplayWidth(this) - dip(
            115
        )).toFloat()
    }
    /**
     * Height the header keeps after scrolling, dip(96) plus the status bar. It serves both as the
     * fade threshold and as the web page's top margin.
     */
    val topHeight by lazy {
        dip(96) + getStatusBarHeight(this)
    }

    override var isFitSystem = false
    /**
     * Last value passed to hideView. While it is false, the compact top bar stays hidden even when
     * the scroll handler would show it.
     */
    private var viewShown = true

    override var statusBarColor = R.color.transparent

    override fun getLayout(): Int = R.layout.activity_consult_detail
    override val isRegisterEventBus = true

    /**
     * The current play request. A new intent is compared against it to decide whether to
     * reinitialise, and its periodId is rewritten whenever a period list arrives.
     */
    var defaultPlayBean: JsCallPlayBean? = null
        private set

    override fun initPresenter(): ConsultPresenter {
        return ConsultPresenter(this)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        this.binding = ActivityConsultDetailBinding.bind(view)
    }

    /**
     * Always returns true, so the base class never handles back itself. When the web page does not
     * consume back, the floating player is shown and the screen finishes in its callback.
     */
    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        if (h5Fragment?.handleBackPressed() == false) {
            showFloatView {
                finish()
            }
        }
        return true
    }

    /**
     * The web fragment sees each touch first, then normal dispatch runs, so the fragment also sees
     * gestures that a child view consumes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        h5Fragment?.dispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Spinner over the compact top bar's play button.
     */
    private var playLoadService: LoadService<Any>? = null
    /**
     * Loading placeholder over the web container, shown while the comment page loads.
     */
    internal var defaultLoadService: LoadService<Any>? = null
    /**
     * Spinner over the main play button.
     */
    private var circleLoadService: LoadService<Any>? = null
    override fun initViewAndData() {
        // Makes the status-bar spacer exactly as tall as the system status bar, since the screen
        // draws behind it.
        binding?.viewStatusBar?.layoutParams?.height = getStatusBarHeight(this)
        binding?.tvConsultLook?.solidColor(colorRes(R.color.alpha_60_black), isCircle = true)
        binding?.tvConsultDownPercent?.cornerColor(
            colorRes(R.color.transparent),
            dip(50),
            dip(50),
            dip(50),
            dip(50),
            dip(2),
            colorRes(R.color.color_main_play)
        )
        setPlayTimeText(0, 0, binding?.tvPlayTime)
        // Each load service starts on SuccessCallback, so its frame shows normal content until
        // showLoadingState or loadCommentH5 switches it to a loading callback.
        circleLoadService =
            binding?.fraPlayLoading?.let {
                LoadSir.beginBuilder()
                    .addCallback(CallbackLoadingCircle())
                    .setDefaultCallback(SuccessCallback::class.java).build()
                    .register(
                        it
                    )
            }

        playLoadService =
            binding?.fraPlayTopLoading?.let {
                LoadSir.beginBuilder()
                    .addCallback(CallbackLoadingCircle())
                    .setDefaultCallback(SuccessCallback::class.java).build()
                    .register(
                        it
                    )
            }
        defaultLoadService =
            binding?.fraWebLoading?.let {
                LoadSir.beginBuilder()
                    .addCallback(CallbackLoadingDefault())
                    .setDefaultCallback(SuccessCallback::class.java).build()
                    .register(
                        it
                    )
            }
        val mctBanner = binding?.viewConsultTopBanner?.layoutParams
        // Only tablets get the wider 375:80 banner; phones keep the layout file's ratio. The "H,"
        // prefix makes the height follow the width.
        if (mctBanner != null && mctBanner is ConstraintLayout.LayoutParams && DensityUtil.isTabletDevice(
                this
            )
        ) {
            mctBanner.dimensionRatio = "H,375:80"
        }
        // Must run last, because it calls loadCommentH5 and showLoadingState, which use the
        // binding and the load services registered above.
        initPlayFromIntent()
    }

    /**
     * The receiver may be null. The link builder returns the comment-page path first and the
     * look-button label second, and an empty label hides the button.
     */
    fun JsCallPlayBean?.loadCommentH5() {
        val pair = CoursePlayLinkBuilder.buildPlayUrl(this)
        val commentUrl = pair.first
        val joinUrl = pair.second
        if (!joinUrl.isNullOrEmpty()) binding?.tvConsultLook?.text = joinUrl
        binding?.tvConsultLook?.viewShow(!joinUrl.isNullOrEmpty())
        // The tag stores the poster URL that the lin_consult_tag click opens later.
        binding?.linConsultTag?.tag = "$commentUrl&appModule=showPoster"
        try {
            LogUtils.logd("$TAG commentUrl=$commentUrl")
            //评论
            if (null == h5Fragment) {
                // Runs once per activity. Later calls still refresh the look label and the tag,
                // but keep the page that is already loaded.
                val mft = supportFragmentManager.beginTransaction()
                // Posted to the view's queue, so the placeholder appears after this method
                // returns.
                binding?.linConsultTag?.post {
                    defaultLoadService?.showCallback(CallbackLoadingDefault::class.java)
                }
                // Page background passed to the fragment: the night colour in night mode,
                // otherwise opaque white.
                val type =
                    if (RemarkPrefs.isNightMode) colorRes(R.color.night_bg) else Color.parseColor(
                        "#ffffffff"
                    )
                h5Fragment = H5Fragment.newInstance(
                    ApiH5.hostH5 + commentUrl, false, "", 6, 1, type
                )
                // Committed synchronously, so the fragment is attached before the callback below
                // is set on it. State loss is tolerated instead of throwing.
                mft.replace(
                    R.id.fra_consult, h5Fragment!!
                ).commitNowAllowingStateLoss()
                // The return value tells the fragment whether this screen handled the request;
                // only code 0 returns true.
                h5Fragment?.setSourceCallback { code, sourceBean ->
                    LogUtils.logd("${TAG} isIntercept $code $sourceBean")
                    var isIntercept = false
                    when (code) {
                        0 -> {
                            isIntercept = true
                            // -1 is the int for opaque white, so a missing or unparsable bgcolor
                            // falls back to white.
                            var intColor = -1
                            if (!sourceBean?.bgcolor.isNullOrEmpty()) {
                                try {
                                    intColor = Color.parseColor(sourceBean?.bgcolor)
                                } catch (e: Exception) {
                                }
                            }
                            // A non-dialog page leaves this screen, so the floating player is
                            // shown first and the page opens in its callback. Dialog mode opens at
                            // once over this screen.
                            if (sourceBean?.mode != "dialog") {
                                showFloatView {
                                    sourceBean?.url?.jumpUrlWeb(
                                        this@CourseDetailActivity,
                                        bgcolor = intColor
                                    )
                                }
                            } else {
                                sourceBean?.url?.jumpUrlWeb(
                                    this@CourseDetailActivity,
                                    mode = true,
                                    bgcolor = intColor
                                )
                            }
                        }
                        1 -> {
                            // Re-applies the web container's top margin for the full header
                            // height.
                            postConsultTopMargin(topHeight)
                        }
                        // Scroll report from the page. It fades in the title bar and slides the
                        // header up with the content.
                        700 -> {
                            val totalScroll = sourceBean?.scrollY.toIntOrZero()
                            // Scroll distance over which the fade runs: header height minus the
                            // part that stays. With a 600 px header and topHeight 300, diff is
                            // 300.
                            val diff =
                                (binding?.conConsultHeader?.measuredHeight
                                    ?: 0) - topHeight
                            // Continuing the example, a scroll of 150 gives 127.5, which is
                            // truncated to alpha 127. A scroll of 300 or more is clamped to 255.
                            var direction: Float = totalScroll.toFloat() / diff * 255.0f
                            if (direction > 255.0f) direction = 255.0f else if (direction < 0.0f) direction = 0.0f
                            // White with the computed alpha by day, and dark grey with the same
                            // alpha at night.
                            var colorWeb: Int = Color.argb(direction.toInt(), 255, 255, 255)
                            if (RemarkPrefs.isNightMode) {
                                colorWeb = Color.argb(direction.toInt(), 26, 26, 26)
                            }
                            LogUtils.logd("${TAG} direction $direction")
                            binding?.viewStatusBar?.setBackgroundColor(colorWeb)
                            binding?.linConsultTitleBar?.setBackgroundColor(colorWeb)
                            // The compact top bar appears only once the fade passes 240, and only
                            // if hideView has not hidden the views.
                            if (direction > 240.0f) {
                                if (viewShown) binding?.conConsultTop?.viewVisible()
                            } else {
                                binding?.conConsultTop?.viewGone()
                            }
                            // The header moves up by exactly the page's scroll, so it appears to
                            // scroll with the page.
                            binding?.conConsultHeader?.translationY = -totalScroll.toFloat()
                        }
                    }
                    isIntercept
                }
            }
        } catch (e: java.lang.Exception) {
            toastException(e, "mBottomH5Fragment")
        }
    }

    /**
     * Message 500 closes the screen. A widget-added message dismisses the bubble.
     */
    override fun onMessageEvent(msg: MessageEvent) {
        super.onMessageEvent(msg)
        when (msg.what) {
            500 -> finish()
            MessageEvent.MSG_APPWIDGET_ADD -> {
                widgetPop?.dismiss()
            }
        }
    }

    /**
     * Observer callback. The work moves to the UI thread because it touches views, and codes not
     * listed are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            when (arg) {
                is MessageEvent -> {
                    when (arg.what) {
                        // Download progress is applied only to the period now playing, and only
                        // for downloads not marked as background.
                        1 -> {
                            (arg.msg as PeriodBean).apply {
                                if (!isDownByBack && periodId == VoiceManage.currentPeriod()?.periodId) onPeriodDownloading(
                                    this
                                )
                            }
                        }
                        2 -> {
                            (arg.msg as PeriodBean).apply {
                                if (!isDownByBack && periodId == VoiceManage.currentPeriod()?.periodId)
                                    onPeriodDownloaded(this)
                            }
                        }
                        // Removal is passed on for any period; onPeriodRemoved checks whether it
                        // is the current one.
                        54 -> {
                            (arg.msg as PeriodBean).apply {
                                onPeriodRemoved(this)
                            }
                        }
                        MessageEvent.MSG_OB_PLAY_BUFFER -> setDownloadProgress(
                            arg.msg as Int
                        )
                        MessageEvent.MSG_OB_PLAY_ERROR -> {
                            // A dialog is shown only when none is visible, so repeated errors
                            // produce a single dialog.
                            val noDialogShown = !toBooleanNonNull(tipDialog?.isVisible)
                            if (noDialogShown) tipDialog = showPlayErrorDialog(arg)
                        }
                        // Ignored while the seek bar is being dragged, so player updates do not
                        // fight the finger position.
                        MessageEvent.MSG_OB_PLAY_STATE -> if (arg.msg is VoiceStateBean &&
                            !toBooleanNonNull(binding?.viewSeekTouch?.isSelected)
                        ) {
                            val state = (arg.msg as VoiceStateBean)
                            updatePlayProgress(
                                state.playtime.toLongOrZero(), state.duration.toLongOrZero()
                                , state.playStatePlaying.toIntOrZero()
                            )
                        }
                        // The isPlaying flag becomes the play buttons' selected state.
                        MessageEvent.MSG_OB_PLAY_PAUSE -> if (arg.msg is VoiceStateBean) {
                            onPlayPauseChanged(toBooleanNonNull((arg.msg as VoiceStateBean).isPlaying))
                            LogUtils.logd("Seek MSG_OB_PLAY_PAUSE ${arg.msg.toJson()}")
                        }
                        MessageEvent.MSG_OB_PLAY_URL_LOADING -> {
                            showLoadingState(arg.msg as Boolean)
                        }
                        MessageEvent.MSG_OB_PLAY_DETAIL -> {
                            if (arg.msg is VoiceDetailBean) {
                                val playLoginBean = arg.msg as VoiceDetailBean
                                showPeriodList(
                                    playLoginBean.courseDetailBean,
                                    playLoginBean.periodBean,
                                    playLoginBean.list
                                )
                            }
                        }
                        MessageEvent.MSG_OB_PLAY_SCCESS -> if (arg.msg is VoiceSuccessBean) {
                            val playLoginBean = arg.msg as VoiceSuccessBean
                            showLastPlay(
                                playLoginBean.courseDetailBean,
                                playLoginBean.lastPlay,
                                toBooleanNonNull(playLoginBean.byBuy)
                            )
                        }
                        // A null payload shows the loading dialog; any non-null payload dismisses
                        // it.
                        MessageEvent.MSG_OB_LOADING -> if (arg.msg == null) {
                            showLoading("")
                        } else {
                            dismissLoading()
                        }
                        MessageEvent.MSG_SP_DETORY -> finish()
                        // The close timer may have fired, so the timer label is refreshed.
                        MessageEvent.MSG_OB_PLAY_CLOSE -> refreshTimerText()
                    }
                }
            }
        }
    }

    /**
     * Wrapped in runOnUiThread, so callers on other threads also update views. It shows the
     * percentage text in place of the download icon.
     */
    fun onPeriodDownloading(index: PeriodBean) {
        runOnUiThread {
            binding?.tvConsultDown?.text = "下载中"
            binding?.tvConsultDownPercent?.viewVisible()
            binding?.imgConsultDown?.viewInVisible()
            binding?.tvConsultDownPercent?.text = (index.loadingPerent.toNumber())
            index.loadingPerent?.apply {
                setDownloadProgress(this.toIntOrZero())
            }
        }
    }

    /**
     * Removes the download observer, so events for other downloads stop arriving until
     * addEventObserver is called again.
     */
    fun onPeriodDownloaded(index: PeriodBean) {
        releaseDownloadService()
        binding?.tvConsultDownPercent?.viewGone()
        if (!toBooleanNonNull(index.isDownByBack)) {
            showDownloaded()
        }
    }

    fun onPeriodRemoved(index: PeriodBean) {
        // Only the current period's button is reset; removing another period leaves the screen
        // unchanged.
        if (index.periodId == VoiceManage.currentPeriod()?.periodId) {
            //判断移除的是不是当前播放的
            updateDownloadButton(0)
        }
    }

    /**
     * The green text matches the colour setDarkMode gives a downloaded period in both palettes.
     */
    private fun showDownloaded() {
        binding?.imgConsultDownDone?.viewVisible()
        binding?.tvConsultDown?.text = "已下载"
        binding?.tvConsultDown?.setTextColor(Color.parseColor("#FF0CCC8C"))
        binding?.imgConsultDownMark?.viewVisible()
        binding?.imgConsultDown?.viewVisible()
        binding?.imgConsultDown?.isSelected = true
        // 100 percent fills the whole download track, totalWidth plus dip(75).
        setDownloadProgress(100)
    }

    /**
     * Maps a percentage onto the download track, which is dip(75) longer than the play track. With
     * totalWidth 735 and dip(75) at 225, a value of 50 gives 480 px. Zero or negative values leave
     * the bar unchanged.
     */
    fun setDownloadProgress(percent: Int) {
        if (percent > 0) {
            val total = totalWidth + dip(75)
            val mp = (total * (percent / 100f)).toInt()
            // A product that truncates to 0 is skipped as well.
            if (mp != 0) {
                setProgressWidth(mp, binding?.viewDownloadProgress)
            }
        }
    }

    /**
     * Unregisters from ManagePeroidDownload. It is used before skipping periods, after a finished
     * download and on destroy.
     */
    private fun releaseDownloadService() {
        ManagePeroidDownload.removeEventObserver(this) //取消监听
    }

    /**
     * Sets a view's layout width, clamped to the full download track. The params are set back so
     * the view lays out again.
     */
    private fun setProgressWidth(widthmu: Int, view: View?) {
        val pressLayoutParams = view?.layoutParams
        var width = widthmu
        if (width > totalWidth + dip(75)) width = totalWidth.toInt() + dip(75)
        pressLayoutParams?.width = width
        view?.layoutParams = pressLayoutParams
    }

    /**
     * Both play buttons get the same state, and the timer label is refreshed on every change.
     */
    fun onPlayPauseChanged(isPause: Boolean) {
        runOnUiThread {
            binding?.imgConsultPlay?.isSelected = isPause
            binding?.imgConsultPlayTop?.isSelected = isPause
            refreshTimerText()
        }
    }

    /**
     * Adds the floating player in slot 1. onLeave receives false when the float view reports
     * close, otherwise true. If adding throws, the error is toasted and onLeave never runs, so the
     * follow-up action is skipped.
     */
    fun showFloatView(onLeave: (isFloat: Boolean) -> Unit) {
        try {
            addFloatView(
                this, 1,
                UVoiceFloatView(
                    BaseApplication.getApplication()
                ), { close, floatView ->
                    if (close) {
                        onLeave(false)
                    } else {
                        onLeave(true)
                    }
                    // Reports to the float view manager that the callback handled the event.
                    true
                }
            )
        } catch (e: Exception) {
            toastException(e, "showFloatView")
        }
    }

    /**
     * Sets the cover layout, stores the current request in the intent and chooses the download
     * button state for the period now playing.
     */
    override fun showLastPlay(detailBean: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        // The widget button and bubble depend on the course VoiceManage is playing, not on
        // detailBean.
        if (VoiceManage.currentCourseDetail()?.courseType == "5") {
            binding?.imgWidgetBookAdd?.viewVisible()
            showWidgetBubble()
        }

        // The replacement intent carries the current request, whose periodId showPeriodList keeps
        // up to date, plus the source. Any other extras of the original intent are dropped.
        val intentLast = Intent()
        intentLast.putExtra(
            "key_default_play",
            defaultPlayBean
        )
        intentLast.putExtra("soure", source)
        setIntent(intentLast)
        val margeLay = binding?.imgConsultBanner?.layoutParams as ConstraintLayout.LayoutParams?
        val logoLay = binding?.tvConsultLook?.layoutParams as ConstraintLayout.LayoutParams?
        val courseType = detailBean?.courseType.getEmpty()
        // Types "5" and "2" use a narrow portrait cover; every other type uses a wide banner.
        when (courseType == "5" || courseType == "2") {
            true -> {
                // Pins the look label to the cover's left edge. The else branch clears this with
                // -1, ConstraintLayout's unset value.
                logoLay?.leftToLeft = R.id.img_consult_banner
                logoLay?.rightMargin = 0
                // The portrait cover takes 25 percent of the width with a 100:135 shape. Its image
                // loads after layout, so it gets the new size.
                margeLay?.matchConstraintPercentWidth = 0.25f
                margeLay?.dimensionRatio = "H,100:135"
                binding?.imgConsultBanner?.layoutParams = margeLay
                binding?.imgConsultBanner?.post {
                    binding?.imgConsultBanner?.loadWithRadiu(
                        detailBean?.shelfPicture,
                        10,
                        R.mipmap.ic_placeholder,
                        true
                    )
                }
            }
            else -> {
                logoLay?.leftToLeft = -1
                logoLay?.rightMargin = dip(8)
                // The wide banner takes 60 percent of the width with a 240:135 shape.
                margeLay?.matchConstraintPercentWidth = 0.6f
                margeLay?.dimensionRatio = "H,240:135"
                binding?.imgConsultBanner?.layoutParams = margeLay
                binding?.imgConsultBanner?.loadWithRadiu(
                    detailBean?.bannerPicture,
                    12,
                    R.mipmap.ic_placeholder,
                    true
                )
            }
        }
        binding?.tvConsultLook?.layoutParams = logoLay

        // A locally stored period wins. An in-progress download is looked up only when none is
        // stored.
        val localPeriodBean =
            LocalCourseStore.findLocalPeriodBean(lastPlay?.periodId)
        LogUtils.logd("findLocalPeriodBean onPlayMsgSuccess ${localPeriodBean?.isDownload} ")
        if (localPeriodBean != null) {
            updateDownloadButton(localPeriodBean.isDownload)
        } else {
            val periodDownloading = ManagePeroidDownload.findDownloadingBean(lastPlay)
            if (periodDownloading != null) {
                VoiceManage.currentPeriod()?.isDownload = periodDownloading.isDownload
                // Subscribes so the Observer callback receives this download's progress and
                // completion.
                ManagePeroidDownload.addEventObserver(this) //设置监听
                onPeriodDownloading(periodDownloading)
            } else {
                // With no local copy and no running download, the plain download button is shown.
                updateDownloadButton(null)
            }
        }
    }

    /**
     * Only 2 means downloaded; null and every other value show the default download button.
     */
    fun updateDownloadButton(isDown: Int?) {
        when (isDown) {
            2 -> {
                showDownloaded()
            }
            else -> {
                binding?.imgConsultDown?.isSelected = false
                binding?.tvConsultDownPercent?.viewGone()
                binding?.imgConsultDownDone?.viewGone()
                binding?.imgConsultDown?.viewVisible()
                binding?.tvConsultDown?.text = "下载"
                binding?.imgConsultDownMark?.viewGone()
            }
        }
    }

    /**
     * Current playback speed, 1.0 by default. It is loaded from preferences and changed by the
     * speed popup.
     */
    private var playSpeet: Float = 1.0f
    /**
     * Period now shown. seekByTouch writes the dragged time into its playTime.
     */
    internal var currentPeriod: PeriodBean? = null
    /**
     * Last course detail from showPeriodList. It stays null until the first list arrives, which is
     * what lets the notice dialog show only once.
     */
    private var courseDetail: CourseDetailBean? = null
    internal var periodList: List<PeriodBean>? = null
    /**
     * Stores the course, period and list the player reports, and refreshes the titles. The
     * download bar is reset to 1 px for the new period.
     */
    override fun showPeriodList(detailBean: CourseDetailBean?, lastPlay: PeriodBean?, list: List<PeriodBean>?) {
        runOnUiThread {
            defaultPlayBean?.apply {
                periodId = lastPlay?.periodId
            }

            setProgressWidth(1, binding?.viewDownloadProgress)
            binding?.tvConsultTitle?.text = lastPlay?.title.getEmpty()

            binding?.tvConsultTeacher?.text = detailBean?.courseTeacher
            // Notice dialog for a course not yet started, shown only on the first list delivered
            // to this screen.
            if (!toBooleanNonNull(detailBean?.isStart) && courseDetail == null) {
                binding?.tvConsultTeacher?.post {
                    try {
                        // The teacher label's selected flag records that the dialog was shown, so
                        // another posted run does nothing. A finishing or destroyed activity shows
                        // nothing.
                        if (!isFinishing && !isDestroyed && binding?.tvConsultTeacher?.isSelected != true) {
                            binding?.tvConsultTeacher?.isSelected = true
                            // Its only button opens the course's notice page. The dialog cannot be
                            // cancelled, so the user has to press the button.
                            val showDialog = TitltDialog(
                                "温馨提示",
                                "开启学习前，请先完成【课前须知】", "好的"
                            ) {
                                detailBean?.detailid?.specCourseDetail()?.jumpUrlWeb(this@CourseDetailActivity)
                            }
                            showDialog.isCancelable = false
                            showDialog.show(supportFragmentManager)
                        }
                    } catch (e: Exception) {
                        toastException(e, "弹框出错")
                    }
                }
            }
            // Stored after the dialog check, so the courseDetail == null test above sees the
            // previous value.
            courseDetail = detailBean
            currentPeriod = lastPlay
            periodList = list
            notNullOrFalse(lastPlay, list) {
                LogUtils.logd("$TAG onDetailSuccess ${lastPlay?.periodId}")
            }
        }
    }

    /**
     * Called from setup and from onNewIntent. It does nothing when the intent carries a request
     * equal to the stored one, unless none is stored yet.
     */
    private fun initPlayFromIntent() {
        val defaultPlayBeanBefore = intent.getParcelableExtra<JsCallPlayBean?>("key_default_play")
        // The comparison uses the bean's equals. A null extra still enters on a first call, and
        // loadCommentH5 then runs with a null receiver.
        if (defaultPlayBeanBefore != defaultPlayBean || defaultPlayBean == null) {
            defaultPlayBean = defaultPlayBeanBefore
            defaultPlayBeanBefore.loadCommentH5()
            upProperty = UpPropertyBean().apply {
                courseid = defaultPlayBean?.courseId
                periodid = defaultPlayBean?.periodId
            }
            // Restores the saved speed and loop mode. refreshSpeedText below also pushes the speed
            // to VoiceManage.
            playSpeet = getSpf().getFloat("spf_play_speed", 1.0f)
            val playSwitch = getSpf().getBoolean("spf_play_loop", false)
            binding?.imgConsultPlayLoop?.isSelected = playSwitch
            if (playSwitch) {
                binding?.tvConsultLoop?.text = "单曲循环"
            } else {
                binding?.tvConsultLoop?.text = "顺序播放"
            }
            refreshSpeedText()
            source = intent.getIntExtra("soure", 0)
            // Registers for the player's MessageEvent updates; the observer is removed again in
            // onDestroy.
            VoiceManage.addObserver(this)
            if (source == 0) {
                // Closing the player finishes this screen through event 273.
                getFOREGROUND_SERVICE(this) {
                    VoiceManage.startPlay(defaultPlayBean)
                }
            } else {
                // When attaching to running playback, the screen is filled from VoiceManage's
                // current state instead of waiting for events.
                showPeriodList(
                    VoiceManage.currentCourseDetail(),
                    VoiceManage.currentPeriod(),
                    VoiceManage.currentPlayList()
                )
                showLastPlay(
                    VoiceManage.currentCourseDetail(),
                    VoiceManage.currentPeriod(),
                    false
                )
                // Hides the play spinners, since playback is already loaded.
                showLoadingState(true)
                // Posted so the time label is laid out before its x position is set. An unknown
                // play type falls back to 4, which is one of the states that move the bars.
                binding?.tvPlayTime?.post {
                    val listener = VoiceManage.currentPeriod()
                    val playTime = listener?.playTime.toLongOrZero()
                    val duration = VoiceManage.currentPeriod()
                    val durationOri = duration?.duration.toLongOrZero()
                    val playState = VoiceManage.currentPlayType()
                    updatePlayProgress(playTime, durationOri, playState ?: 4)
                }
                // Asks the service to resend its play state, which arrives through update.
                VoiceManage.currentService()?.sendPlayState()
            }
        }
    }

    /**
     * Always sets the time label. For states 2, 3 and 4 only, it also moves both play bars and the
     * time label along the track.
     */
    fun updatePlayProgress(playTime: Long, durationOri: Long, state: Int) {
        // A zero duration becomes 1, so the division below cannot fail; the label gets the same
        // substitute.
        val duration = if (durationOri == 0L) 1L else durationOri
        setPlayTimeText(playTime, duration, binding?.tvPlayTime)
        //滑动滑块
        if (state != 2 && state != 3 && state != 4) return
        // Example: 30,000 of 120,000 ms on a 735 px track gives 183.75, drawn as 184 px.
        var width = playTime / duration.toFloat() * totalWidth
        // At time 0 the bar is set to 1 px rather than 0.
        if (playTime == 0L) width = 1f
        // A width under 1 px, such as a few ms into a long track, leaves the bars where they are.
        if (width >= 1.0f) {
            setProgressWidth(
                width.roundToInt(),
                binding?.viewPlayProgress
            )
            setProgressWidth(
                width.roundToInt(),
                binding?.viewPlayProgressTop
            )
            // The time label sits dip(20) right of the bar's end, which matches the track's left
            // inset used by seekByTouch.
            binding?.tvPlayTime?.x = width + dip(20)
        }
    }

    /**
     * The bubble stops appearing once the widget button is tapped, which sets spf_widget_book. In
     * the bubble, choosing to add installs the widget, while closing it only logs.
     */
    private fun showWidgetBubble() {
        if (getSpf().getBoolean("spf_widget_book", false)) return
        widgetPop = WidgetAddPop(this) { add ->
            if (add) {
                UpLogHelper
                    .logAppPlayerIndex(
                        "course_player_widget_bubble_click",
                        "听书馆_音频播放页_气泡提示_点击",
                        upProperty
                    )
                ExtendAppWidget.installAppWidget(
                    AppWidgetBook::class.java.name,
                    this, isToWeb = true
                )
            } else {
                UpLogHelper
                    .logAppPlayerIndex(
                        "course_player_widget_bubble_close",
                        "听书馆_音频播放页_气泡提示_关闭_点击",
                        upProperty
                    )
            }
        }
        UpLogHelper.logAppPlayerIndex(
            "course_player_widget_bubble_show",
            "听书馆_音频播放页_气泡提示_展示",
            upProperty
        )
        // Posted so the anchor has a position. The offsets move the bubble dip(125) left and
        // dip(10) up from the anchor's bottom edge.
        binding?.imgWidgetBookAdd?.post {
            if (!isFinishing && !isDestroyed) {
                widgetPop?.showAsDropDown(binding?.imgWidgetBookAdd!!, -dip(125), -dip(10))
            }
        }
    }

    /**
     * Click handler for the views registered with setOnClickListener(this) in initListener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_widget_book_add -> {
                widgetPop?.dismiss()
                // Sets the flag that keeps showWidgetBubble from showing the bubble again.
                getSpf().putBoolean("spf_widget_book", true).commit()
                ExtendAppWidget.installAppWidget(
                    AppWidgetBook::class.java.name,
                    this, isToWeb = true
                )
                UpLogHelper
                    .logAppPlayerIndex(
                        "course_player_widget_button_click",
                        "听书馆_音频播放页_小组件按钮_点击",
                        upProperty
                    )
            }
            R.id.tv_consult_look -> {
                showFloatView {
                    courseDetail?.detailid?.specCourseDetail()?.jumpUrlWeb(this)
                }
            }
            // Opens the poster URL that loadCommentH5 stored in the tag, in mode with background
            // 0.
            R.id.lin_consult_tag -> {
                (binding?.linConsultTag?.tag as String?)?.jumpUrlWeb(
                    this,
                    mode = true,
                    bgcolor = 0
                )
            }
            R.id.img_consult_play,
            R.id.img_consult_play_top -> {
                // The selected state holds the last reported isPlaying value. A tap while playing
                // therefore passes true to pause, and a tap while paused passes false.
                VoiceManage.setPause(toBooleanNonNull(binding?.imgConsultPlay?.isSelected))
            }

            R.id.img_consult_back,
            R.id.img_consult_back_top -> {
                // A selected back button shows only a toast and does not skip.
                if (toBooleanNonNull(binding?.imgConsultBack?.isSelected)) {
                    toast(getString(R.string.toast_play_noback))
                } else {
                    // Stops listening to the old period's download before skipping. For the next
                    // period, showLastPlay subscribes again if a download is running.
                    releaseDownloadService()
                    VoiceManage.notifyMediaSkip(false)
                }
            }
            // Both back buttons seek backward through VoiceManage; the next pair below seeks
            // forward.
            R.id.img_consult_back_15s,
            R.id.img_consult_top_back_15s -> {
                VoiceManage.seekRelative(false)
            }
            R.id.img_consult_next,
            R.id.img_consult_next_top -> {
                if (toBooleanNonNull(binding?.imgConsultNext?.isSelected)) {
                    toast(getString(R.string.toast_play_nonext))
                } else {
                    releaseDownloadService()
                    VoiceManage.notifyMediaSkip(true)
                }
            }

            R.id.img_consult_next_15s,
            R.id.img_consult_top_next_15s -> {
                VoiceManage.seekRelative(true)
            }
            R.id.lin_consult_speed -> {
                showSpeedPopup()
            }
            R.id.lin_consult_close -> {
                showTimerPopup()
            }
            // A downloadable course branches three ways: not bought shows a toast, not yet
            // downloaded starts a download, and already downloaded opens the offline player.
            R.id.lin_consult_down -> {
                if (courseDetail?.canDownload.toIntOrZero() > 0) {
                    if (!toBooleanNonNull(courseDetail?.buyed)) {
                        toast("好听吗？购买后才可下载哦")
                    } else if (!toBooleanNonNull(binding?.imgConsultDown?.isSelected)) {
                        wifiAllow(this) { state ->
                            if (state) {
                                // The download starts only if the Wi-Fi check's callback reports
                                // true.
                                ManagePeroidDownload.addEventObserver(this)
                                if (VoiceManage.currentCourseDetail() != null) {
                                    VoiceManage.currentPeriod()?.apply {
                                        onPeriodDownloading(this)
                                        // Marks the download as started from this screen, so
                                        // update passes its progress and completion events on.
                                        isDownByBack = false
                                        ManagePeroidDownload.enqueueDownload(
                                            this, position, VoiceManage.currentCourseDetail()
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Leaves for the offline player through the floating player, passing the
                        // locally stored course detail as JSON.
                        showFloatView {
                            val findLocalCourseDetail =
                                LocalCourseStore.findLocalCourseDetail(
                                    courseDetail?.detailid
                                )
                            val intent = Intent(this, DownLoadPlayActivity::class.java)
                            intent.putExtra("item", findLocalCourseDetail.toJson())
                            startActivity(intent)
                        }
                    }
                    // Logged for every tap on a downloadable course, whichever branch ran.
                    UpLogHelper.appLogWithDefaults(
                        "点击下载音频",
                        "3003"
                    )
                } else {
                    toast("该课程不允许下载")
                }

            }
        }
    }

    /**
     * Reuses the speed picker for the sleep timer. The chosen value is truncated to an int and
     * stored as the close time.
     */
    private fun showTimerPopup() {
        //定时关闭
        PlaySpeetHelper.createSpeedPopup(
            this,
            0f,
            VoiceManage.getCloseTime()
        ) { speet ->
            VoiceManage.setCloseTime(speet.toInt())
            refreshTimerText()
        }.apply {
            showBottom()
        }
    }

    /**
     * The chosen speed is saved, kept in playSpeet and applied through refreshSpeedText.
     */
    private fun showSpeedPopup() {
        //倍速
        PlaySpeetHelper.showSpeedPopup(
            this,
            playSpeet
        ) { speet ->
            playSpeet = speet
            VoiceManage.savePlaySpeed(speet)
            refreshSpeedText()
        }.apply {
            showBottom()
        }
    }

    /**
     * Turns a touch x into a track position. During a drag only the display follows the finger,
     * and the seek is sent when the finger lifts.
     */
    private fun seekByTouch(event: MotionEvent, isSeeker: Boolean = true) {
        // During a drag the parent is told not to intercept, so scrolling cannot steal the
        // gesture. The request is released on lift.
        binding?.tvPlayTime?.parent?.requestDisallowInterceptTouchEvent(!isSeeker)
        var seek = 0.0f
        // The track starts at dip(20). With dip(20) at 60 and totalWidth 735, x = 427.5 gives 0.5.
        // A touch left of the start gives 0, and past the end gives 1.
        if (event.x <= totalWidth + dip(20) && event.x >= dip(20)) {
            seek = (event.x - dip(20)) / totalWidth
        } else if (event.x < dip(20)) {
            seek = 0.0f
        } else {
            seek = 1.0f
        }
        currentPeriod?.apply {
            //更新时间展示
            playTime = (seek * duration).toLong()
            // State 2 is passed so the bars move even while playback is paused.
            updatePlayProgress(playTime, duration, 2)
            // Only the lift seeks the player, so one drag issues a single seek.
            if (isSeeker) VoiceManage.seekTo(playTime)
        }
    }

    override fun onShareShow(jsCallParamsBean: JsCallParamsBean?, onClickListener: View.OnClickListener) {
        setAppRightOnActivity(
            binding?.tvAppRight,
            binding?.imgAppRight,
            jsCallParamsBean,
            onClickListener
        )
    }

    /**
     * Applies the night or day palette to every themed view. onResume calls it with the stored
     * night flag.
     */
    override fun setDarkMode(jsCallShareBean: JsCallParamsBean?) {
        super.setDarkMode(jsCallShareBean)
        // A true type selects the night palette; false or null selects day.
        if (toBooleanNonNull(jsCallShareBean?.type)) {
            binding?.imgConsultHeaderBg?.viewGone()
            binding?.root?.setBackgroundColor(colorRes(R.color.night_bg_1A1A1A))
            binding?.conConsultHeader?.setBackgroundColor(colorRes(R.color.night_bg_1A1A1A))
            binding?.conConsultTop?.setBackgroundColor(colorRes(R.color.night_bg_1A1A1A))
            binding?.imgConsultFinish?.setColorFilter(colorRes(R.color.alpha_80_white))
            if (toBooleanNonNull(binding?.imgAppRight?.isVisiable())) binding?.imgAppRight?.setColorFilter(
                colorRes(
                    R.color.alpha_80_white
                )
            )
            binding?.imgConsultIcon?.setColorFilter(colorRes(R.color.alpha_40_white))
            binding?.tvConsultTitle?.setTextColor(colorRes(R.color.alpha_80_white))
            binding?.tvConsultSub?.setTextColor(colorRes(R.color.alpha_40_white))
            binding?.tvConsultTeacher?.setTextColor(colorRes(R.color.alpha_40_white))
            binding?.imgConsultPlayLoop?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultSpeed?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultClose?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultDown?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.tvConsultLoop?.setTextColor(colorRes(R.color.alpha_40_white))
            binding?.tvConsultSpeed?.setTextColor(
                getColorStateLists(R.drawable.selector_text_main_nig
                )
            )
            binding?.tvConsultClose?.setTextColor(
                getColorStateLists(R.drawable.selector_text_main_nig
                )
            )
            // A downloaded period keeps its green label in both palettes.
            if (toBooleanNonNull(binding?.imgConsultDown?.isSelected)) {
                binding?.tvConsultDown?.setTextColor(Color.parseColor("#FF0CCC8C"))
            } else {
                binding?.tvConsultDown?.setTextColor(colorRes(R.color.alpha_40_white))
            }
            binding?.viewPlayProgressBg?.setBackgroundColor(colorRes(R.color.color_333333))
            binding?.viewPlayProgressTopBg?.setBackgroundColor(colorRes(R.color.color_333333))
            binding?.viewDownloadProgress?.solidColor(colorRes(R.color.alpha_40_white), isCircle = true)
            binding?.viewPlayProgress?.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding?.viewPlayProgressTop?.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            binding?.tvPlayTime?.solidColor(Color.parseColor("#FFFFFFFF"), isCircle = true)
            binding?.tvPlayTime?.setTextColor(colorRes(R.color.night_bg_1A1A1A))
            binding?.imgWidgetBookAdd?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultBack15s?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultTopBack15s?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultNext15s?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultTopNext15s?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultBack?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultBackTop?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultNext?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultNextTop?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.imgConsultPlay?.setImageResource(R.drawable.selector_play_night)
            binding?.imgConsultPlayTop?.setImageResource(R.drawable.selector_play_night)
            binding?.viewPlayLoading?.solidColor(colorRes(R.color.alpha_80_white), isCircle = true)
            binding?.viewPlayTopLoading?.solidColor(colorRes(R.color.alpha_80_white), isCircle = true)
            binding?.viewConsultBottomBg?.setBackgroundColor(colorRes(R.color.night_bg_121212))
            binding?.linConsultTag?.cornerColor(
                colorRes(R.color.night_bg_121212),
                dip(50),
                0,
                0,
                dip(50)
            )
        } else {
            // The day palette restores white backgrounds and clears every tint the night branch
            // sets.
            binding?.root?.setBackgroundColor(colorRes(R.color.white))
            binding?.imgConsultHeaderBg?.viewVisible()
            binding?.conConsultHeader?.setBackgroundColor(Color.WHITE)
            binding?.conConsultTop?.setBackgroundColor(Color.WHITE)
            binding?.imgConsultFinish?.clearColorFilter()
            if (toBooleanNonNull(binding?.imgAppRight?.isVisiable())) binding?.imgAppRight?.clearColorFilter()
            binding?.imgConsultIcon?.clearColorFilter()
            binding?.tvConsultTitle?.setTextColor(colorRes(R.color.color_title))
            binding?.tvConsultSub?.setTextColor(colorRes(R.color.text_sub_two))
            binding?.tvConsultTeacher?.setTextColor(colorRes(R.color.text_sub_two))
            binding?.imgConsultPlayLoop?.clearColorFilter()
            binding?.imgConsultSpeed?.clearColorFilter()
            binding?.imgConsultClose?.clearColorFilter()
            binding?.imgConsultDown?.clearColorFilter()
            binding?.tvConsultLoop?.setTextColor(colorRes(R.color.text_sub_two))
            binding?.tvConsultSpeed?.setTextColor(
                getColorStateLists(R.drawable.selector_text_main
                )
            )
            binding?.tvConsultClose?.setTextColor(
                getColorStateLists(R.drawable.selector_text_main
                )
            )
            if (toBooleanNonNull(binding?.imgConsultDown?.isSelected)) {
                binding?.tvConsultDown?.setTextColor(Color.parseColor("#FF0CCC8C"))
            } else {
                binding?.tvConsultDown?.setTextColor(colorRes(R.color.text_sub_two))
            }
            binding?.viewPlayProgressBg?.setBackgroundColor(colorRes(R.color.seek_bg))
            binding?.viewPlayProgressTopBg?.setBackgroundColor(colorRes(R.color.color_f5f5f5))
            binding?.viewDownloadProgress?.solidColor(Color.parseColor("#FFDBDFE1"), isCircle = true)
            binding?.viewPlayProgress?.solidColor(colorRes(R.color.play_seeker), isCircle = true)
            binding?.viewPlayProgressTop?.setBackgroundColor(colorRes(R.color.play_seeker))
            binding?.tvPlayTime?.solidColor(colorRes(R.color.play_seeker), isCircle = true)
            binding?.tvPlayTime?.setTextColor(colorRes(R.color.white))
            binding?.imgWidgetBookAdd?.clearColorFilter()
            binding?.imgConsultBack15s?.clearColorFilter()
            binding?.imgConsultTopBack15s?.clearColorFilter()
            binding?.imgConsultNext15s?.clearColorFilter()
            binding?.imgConsultTopNext15s?.clearColorFilter()
            binding?.imgConsultBack?.clearColorFilter()
            binding?.imgConsultBackTop?.clearColorFilter()
            binding?.imgConsultNext?.clearColorFilter()
            binding?.imgConsultNextTop?.clearColorFilter()
            binding?.imgConsultPlay?.setImageResource(R.drawable.selector_play)
            binding?.imgConsultPlayTop?.setImageResource(R.drawable.selector_play)
            binding?.viewPlayLoading?.solidColor(Color.parseColor("#5C5C5C"), isCircle = true)
            binding?.viewPlayTopLoading?.solidColor(Color.parseColor("#5C5C5C"), isCircle = true)
            binding?.viewConsultBottomBg?.setBackgroundColor(colorRes(R.color.bg_main))
            binding?.linConsultTag?.cornerColor(
                Color.WHITE,
                dip(50),
                0,
                0,
                dip(50),
                dip(1),
                colorRes(R.color.bg_ededed)
            )
        }
    }

    /**
     * The label shows plain "倍速" at 1.0 and otherwise includes the value, so 1.5 shows "1.5倍速".
     * Every call also sends the speed to VoiceManage.
     */
    private fun refreshSpeedText() {
        if (playSpeet == 1.0f) {
            binding?.tvConsultSpeed?.isSelected = false
            binding?.tvConsultSpeed?.text = "倍速"
        } else {
            binding?.tvConsultSpeed?.isSelected = true
            binding?.tvConsultSpeed?.text = "${playSpeet}倍速"
        }
        VoiceManage.setPlaySpeed(playSpeet)
    }

    /**
     * The label is selected whenever a close time is set; 0 means no timer.
     */
    internal fun refreshTimerText() {
        if (VoiceManage.getCloseTime() != 0) {
            binding?.tvConsultClose?.isSelected = true
            binding?.tvConsultClose?.text = "已定时"
        } else {
            binding?.tvConsultClose?.isSelected = false
            binding?.tvConsultClose?.text = "定时关闭"
        }
    }

    /**
     * Stores viewShown for the scroll handler. Hiding shrinks the web container's top margin by
     * dip(48) and hides the compact bar.
     */
    override fun hideView(show: Boolean) {
        super.hideView(show)
        viewShown = show
        binding?.conConsultHeader?.viewShow(show)
        if (show) {
            postConsultTopMargin(topHeight)
            // Scrolls the page by one pixel after the header returns.
            h5Fragment?.scrollByOffset(1, 0)
        } else {
            postConsultTopMargin(topHeight - dip(48))
            binding?.conConsultTop?.viewShow(show)
        }
    }

    /**
     * Posted so the header's measured height is known. The fragment gets the uncovered header
     * height in dp, and the web container gets the margin in px. For example, a 600 px header with
     * a 300 px margin at density 3 gives 100.
     */
    private fun postConsultTopMargin(topMarge: Int) {
        binding?.conConsultHeader?.post {
            val height: Int = binding?.conConsultHeader?.measuredHeight.toIntOrZero()
            h5Fragment?.setTopMargin(px2dip(height - topMarge).toInt()) { _, _ ->
            }
            val linWeb =
                binding?.fraConsult?.findViewById<View>(R.id.lin_web)
            // The margin is set only once the fragment's lin_web view exists.
            if (linWeb != null && linWeb.layoutParams != null) {
                val layoutParams = linWeb.layoutParams as ViewGroup.MarginLayoutParams?
                layoutParams?.topMargin = topMarge
                linWeb.layoutParams = layoutParams
                LogUtils.logd("$TAG conConsultHeader ${height} ${topMarge}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Night mode is re-applied on every resume, so a change made on another screen shows here.
        JsCallParamsBean().apply {
            type = RemarkPrefs.isNightMode.toInt()
            setDarkMode(this)
        }

        // Removes the floating views in slots 1 and 2 when the screen returns; showFloatView uses
        // slot 1.
        FloatWindowManager.getInstance().removeFloatViewAt(1)
        FloatWindowManager.getInstance().removeFloatViewAt(2)
    }

    /**
     * Both observers are removed before the base class tears down, so no callback reaches a
     * destroyed screen.
     */
    override fun onDestroy() {
        releaseDownloadService()
        VoiceManage.removeObserver(this)
        super.onDestroy()
    }

    override fun hasTitleBar() = false

    override fun initListener() {
        super.initListener()
        binding?.imgWidgetBookAdd?.setOnClickListener(this)
        binding?.imgConsultFinish?.setOnClickListener {
            onLeftFinish()
        }
        binding?.tvConsultLook?.setOnClickListener(this)
        binding?.linConsultTag?.setOnClickListener(this)
        binding?.imgConsultPlay?.setOnClickListener(this)
        binding?.imgConsultPlayTop?.setOnClickListener(this)
        binding?.imgConsultBack?.setOnClickListener(this)
        binding?.imgConsultBackTop?.setOnClickListener(this)
        binding?.imgConsultBack15s?.setOnClickListener(this)
        binding?.imgConsultTopBack15s?.setOnClickListener(this)
        binding?.imgConsultNext?.setOnClickListener(this)
        binding?.imgConsultNextTop?.setOnClickListener(this)
        binding?.imgConsultNext15s?.setOnClickListener(this)
        binding?.imgConsultTopNext15s?.setOnClickListener(this)
        binding?.linConsultDown?.setOnClickListener(this)
        // Toggles loop mode, saves it with commit and tells VoiceManage. The label follows the new
        // state.
        binding?.linConsultLoop?.setOnClickListener {
            binding?.imgConsultPlayLoop?.isSelected = !toBooleanNonNull(binding?.imgConsultPlayLoop?.isSelected)
            if (toBooleanNonNull(binding?.imgConsultPlayLoop?.isSelected)) {
                binding?.tvConsultLoop?.text = "单曲循环"
                getSpf().putBoolean("spf_play_loop", true).commit()
                VoiceManage.setLooping(true)
            } else {
                binding?.tvConsultLoop?.text = "顺序播放"
                getSpf().putBoolean("spf_play_loop", false).commit()
                VoiceManage.setLooping(false)
            }
        }
        // The selected flag marks an active drag, which the MSG_OB_PLAY_STATE handler checks
        // before updating.
        binding?.viewSeekTouch?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    binding?.viewSeekTouch?.isSelected = true
                    seekByTouch(event, false)
                }
                MotionEvent.ACTION_UP -> {
                    binding?.viewSeekTouch?.isSelected = false
                    seekByTouch(event)
                }
            }
            true
        }
        binding?.linConsultSpeed?.setOnClickListener(this)
        binding?.linConsultClose?.setOnClickListener(this)
    }

    /**
     * True hides both spinners and shows the play buttons; false shows the spinners. The top
     * spinner appears only while the compact bar is visible.
     */
    fun showLoadingState(isSussecc: Boolean) {
        if (isSussecc) {
            circleLoadService?.showSuccess()
            playLoadService?.showSuccess()
            binding?.viewPlayTopLoading?.viewGone()
            binding?.imgConsultPlayTop?.viewVisible()
            binding?.viewPlayLoading?.viewGone()
            binding?.imgConsultPlay?.viewVisible()
        } else {
            try {
                if (binding?.conConsultTop?.visibility == View.VISIBLE) {
                    binding?.viewPlayTopLoading?.viewVisible()
                    binding?.imgConsultPlayTop?.viewInVisible()
                    binding?.fraPlayTopLoading?.viewVisible()
                    // The loading callback is shown only when it is not already current, so
                    // repeated loading events do not show it again.
                    if (playLoadService?.getCurrentCallback() != CallbackLoadingCircle::class.java) playLoadService?.showCallback(
                        CallbackLoadingCircle::class.java
                    )
                }
                binding?.viewPlayLoading?.viewVisible()
                binding?.imgConsultPlay?.viewInVisible()
                if (circleLoadService?.getCurrentCallback() != CallbackLoadingCircle::class.java) circleLoadService?.showCallback(
                    CallbackLoadingCircle::class.java
                )
            } catch (e: Exception) {
                toastException(e, "播放详情页面状态出错")
            }
        }
    }

    /**
     * Set on the first window focus, so the Bluetooth permission request runs once per activity
     * instance.
     */
    private var focusNoyfi = false
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !focusNoyfi) {
            focusNoyfi = true
            BlueHelper.reqestBluePermiss(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //更新了intent后，如果不重新setIntent，那么getIntent 获取的将永远是 第一个intent
        setIntent(intent)
        LogUtils.logd("onNewIntent")
        // Re-reads the new intent. A different request re-runs the setup and the playback start or
        // attach, while an equal request changes nothing.
        initPlayFromIntent()
    }
}

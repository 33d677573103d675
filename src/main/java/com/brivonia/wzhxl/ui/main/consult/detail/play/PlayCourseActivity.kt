/*
 * Hosts course playback. An H5 page is loaded into fra_video_play, and a native VideoPlayView sits
 * in fra_video; both are driven by the shared VoiceManage player. On first start or on a new
 * intent, reloadPlayer returns the page to the portrait layout, and onNewInte either starts a
 * fresh play or reattaches to the running service. Player events then arrive through the Observer
 * update callback and are handled on the UI thread. Those events fill courseDetail, periodList and
 * lastPeriodId, which the course list popup, the exercise tip and the exit paths read. Most ways
 * of leaving the page go through openFloat, which may park playback in a floating window before
 * finishing.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.play

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityCoursePlayBinding
import com.brivonia.wzhxl.model.VoiceDetailBean
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.buy.VideoFloatView
import com.brivonia.wzhxl.ui.main.buy.VideoPlayPresenter
import com.brivonia.wzhxl.ui.main.buy.VideoPlayPresenterView
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.main.consult.detail.CourseDetailView
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadPlayActivity
import com.brivonia.wzhxl.utils.CoursePlayLinkBuilder
import com.brivonia.wzhxl.utils.PlaySpeetHelper
import com.brivonia.wzhxl.utils.openPeriodManuscript
import com.brivonia.wzhxl.utils.showPlayErrorDialog
import com.brivonia.wzhxl.utils.showPopCouresList
import com.brivonia.wzhxl.widget.views.VideoPlayView
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.getFOREGROUND_SERVICE
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.spfcourse
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.addFloatView
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.setAppRightOnActivity
import com.melrenia.des.utils.specCourseDetail
import com.melrenia.des.widget.dialog.TitltDialog

import org.json.JSONObject

import java.util.Observable
import java.util.Observer

@Route(path = "/main/PlayCourseActivity")
class PlayCourseActivity : WzhActivity<VideoPlayPresenter>(), VideoPlayPresenterView,
    Observer, CourseDetailView {
    /**
     * Prefix for log lines, also exposed through the TAG getter.
     */
    private var tag = "PlayCourseActivity"
    private var h5Fragment: H5Fragment? = null
    override fun getLayout(): Int =
        R.layout.activity_course_play


    /**
     * True while changeOrientationUi has put the page into the full-screen layout. onBackIntercept
     * reads it to decide whether back leaves full screen or leaves the page.
     */
    private var fullScreen = false
    override var isFitSystem: Boolean = false
    override var isInjectARouter: Boolean = true


    override fun hasTitleBar(): Boolean {
        return false
    }


    override fun initPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter(this)
    }

    /**
     * Analytics properties shared by most log calls. courseid and periodid are refreshed in
     * onNewInte and in showLastPlay.
     */
    private val upPropertyBean by lazy { UpPropertyBean() }

    /**
     * Milliseconds left for the countdown that handler message 2 runs; each tick subtracts 1000.
     */
    var remainingTime: Long = 0
    /**
     * Last course detail received. It stays null until the first onDetailSuccess, which is what
     * limits the pre-course notice to that first call.
     */
    private var courseDetail: CourseDetailBean? = null
    /**
     * Mutable copy of the received period list, handed to the course list popup.
     */
    private var periodList: MutableList<PeriodBean>? = null
    var binding: ActivityCoursePlayBinding? = null
        private set

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityCoursePlayBinding.bind(view)
    }

    override fun showPeriodList(it: CourseDetailBean?, periodId: PeriodBean?, list: List<PeriodBean>?) {
        onDetailSuccess(it, periodId, list)
    }

    /**
     * Receives detail, period and list both from the presenter path (showPeriodList) and from the
     * player's MSG_OB_PLAY_DETAIL event.
     */
    fun onDetailSuccess(
        courseDetailBean: CourseDetailBean?,
        periodBean: PeriodBean?,
        list: List<PeriodBean>?
    ) {
        periodList = list?.toMutableList()
        // The blocking notice appears only when the course is not started and no detail has been
        // stored yet. Because courseDetail is assigned just below, later calls never show it
        // again. Its button opens the course detail web page, stops observing the player and
        // closes this page.
        if (!courseDetailBean?.isStart.toBooleanNonNull() && courseDetail == null) {
            val dialog = TitltDialog(
                "温馨提示",
                "开启学习前，请先完成【课前须知】",
                "好的",
                onClickListener = {
                    courseDetailBean?.detailid?.let { detailid ->
                        detailid.specCourseDetail()?.jumpUrlWeb(this)
                    }
                    VoiceManage.removeObserver(this)
                    finish()
                })
            // The dialog cannot be cancelled, so its button, which finishes the activity, is the
            // only way out.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager)
        }
        courseDetail = courseDetailBean
    }

    override var statusBarColor: Int = R.color.transparent

    val TAG: String
        get() = tag
    override val isRegisterEventBus: Boolean = true

    /**
     * Makes sure the one-time work in onWindowFocusChanged runs only on the first focus gain.
     */
    private var windowFocusShown = false
    /**
     * Set in onStop when playback was paused because background play is off. onResume clears it
     * and unpauses.
     */
    private var resumeVoicePending = false

    /**
     * Stores the new intent before reloadPlayer, because onNewInte reads its extras through
     * getIntent().
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        reloadPlayer()
        LogUtils.logd("$tag onNewIntent")
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.logd("${tag}  onRestart")
        // Rebuilds the page only when the playback service no longer exists; otherwise the running
        // service keeps the current state.
        if (VoiceManage.currentService() == null) {
            LogUtils.logd("${tag}  onRestart VoiceService--- 不存在播放实例了")
            onNewInte()
        }
    }

    /**
     * Rebuilds the H5 page and player wiring from the current intent's extras key_default_play,
     * soure and fullscreen.
     */
    fun onNewInte() {
        LogUtils.logd("$tag onNewInte")
        // Clears the float views in slots 2 and 1. Slot 2 is the one showFloatView fills, so
        // returning here removes the floating player.
        FloatWindowManager.getInstance().removeFloatViewAt(2)
        FloatWindowManager.getInstance().removeFloatViewAt(1)
        val playbean = intent.getParcelableExtra<JsCallPlayBean?>("key_default_play")
        // The bean's status is set to 2 before initH5Fragment uses it to build the page URL.
        playbean?.status = 2
        initH5Fragment(playbean)
        val soure = intent.getIntExtra("soure", 0)
        upPropertyBean.courseid = playbean?.courseId
        upPropertyBean.periodid = playbean?.periodId
        // Registers this page and the player view with VoiceManage. Reading videoplayview here
        // also creates it, because it is lazy.
        VoiceManage.addObserver(this)
        VoiceManage.addObserver(videoplayview)
        // Source 0 starts a fresh play once the foreground-service check calls back. Any other
        // value reattaches to the current service and passes its detail, period and list through
        // the same handlers the player events use.
        if (soure == 0) {
            getFOREGROUND_SERVICE(this, onPermission = {
                VoiceManage.startPlay(playbean)
            })
        } else {
            VoiceManage.currentService()?.sendPlayState()
            onDetailSuccess(
                VoiceManage.currentCourseDetail(),
                VoiceManage.currentPeriod(),
                VoiceManage.currentPlayList()
            )
            showLastPlay(
                VoiceManage.currentCourseDetail(), VoiceManage.currentPeriod(), false
            )
            if (intent.getBooleanExtra("fullscreen", false)) {
                onFullScreenClick()
                // Clears the extra so that a later reload of the same intent does not enter full
                // screen again.
                intent.putExtra("fullscreen", false)
            }
        }
    }

    /**
     * Puts the layout back to portrait before onNewInte rebuilds the page and the player state.
     */
    fun reloadPlayer(videoIdByNext: String? = null) {
        changeOrientationUi(false)
        onNewInte()
    }

    /**
     * Configures ImmersionBar from the activity's properties. None of these settings take effect
     * until init() at the end.
     */
    override fun initStatusBar() {
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(isDarkFont, 0.0F)
            autoDarkModeEnable(true, 0.0F)
            navigationBarColorInt(colorRes(navigationBarColor), 0, 0.0F)
            statusBarColor(statusBarColor, R.color.transparent, 0F)
            if (isFullTranBar) {
                transparentStatusBar()
            }
            fitsSystemWindows(isFitSystem)
            init()
        }
    }

    /**
     * Toggles the video container together with the views the base class handles.
     */
    override fun hideView(show: Boolean) {
        super.hideView(show)
        binding?.fraVideoContain?.viewShow(show)
    }

    /**
     * A truthy type switches the root background, back icon and title to night colours; any other
     * value restores the day colours and removes the icon tint.
     */
    override fun setDarkMode(jsCallShareBean: JsCallParamsBean?) {
        super.setDarkMode(jsCallShareBean)
        if (jsCallShareBean?.type.toBooleanNonNull()) {
            binding?.frameRoot?.setBackgroundColor(colorRes(R.color.night_bg))
            binding?.imgMsgBack?.setColorFilter(colorRes(R.color.alpha_80_white))
            binding?.tvNavbarTitle?.setTextColor(colorRes(R.color.alpha_80_white))
        } else {
            binding?.frameRoot?.setBackgroundColor(Color.WHITE)
            binding?.imgMsgBack?.clearColorFilter()
            binding?.tvNavbarTitle?.setTextColor(colorRes(R.color.color_title))
        }
    }

    /**
     * Routes the H5 page's right-button request to the navbar text and button views and forwards
     * their clicks to the given listener.
     */
    override fun onShareShow(appRightParams: JsCallParamsBean?, onClickListener: View.OnClickListener) {
        setAppRightOnActivity(
            binding?.tvNavbarRight,
            binding?.btnNavbarRight,
            appRightParams
        ) {
            onClickListener.onClick(it)
        }
    }

    /**
     * Applies the saved night mode, sizes the status spacer, keeps the screen on, clears the
     * stored voice location, loads the player and places the exercise tip in its hidden position.
     */
    override fun initViewAndData() {
        setDarkMode(JsCallParamsBean().apply {
            type = RemarkPrefs.isNightMode.toInt()
        })
        // Sets the vState spacer to the status bar height. When the first call returns 0, the
        // Context-typed call supplies the height instead.
        binding?.vState?.layoutParams?.height = if (getStatusBarHeight(this) == 0) {
            getStatusBarHeight(this as Context)
        } else {
            getStatusBarHeight(this)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Clears spf_voice_location. commit writes the change synchronously.
        spf.putString("spf_voice_location", null).commit()
        LogUtils.logd("$tag initViewAndData")
        reloadPlayer()
        binding?.imgCourseCloseText?.gradient(
            Color.parseColor("#FF00DE98"),
            Color.parseColor("#FF01A6FE"), 90,
            Color.parseColor("#FF11CCF7"), dip(8), 0, 0, dip(8)
        )
        // Starts the exercise tip shifted 44 dp to the right, the same offset that showExerciseTip
        // animates from and back to.
        binding?.fraCourseClose?.translationX = dip(44).toFloat()
    }


    /**
     * Player view built on first access. Its click codes: 20 enters full screen, 50 leaves through
     * openFloat, 100 leaves through openFloat and opens the downloaded copy, and 30, 60, 70 and 80
     * only log (80 also saves a speed). The listener returns 0 for every code.
     */
    val videoplayview: VideoPlayView by lazy {
        VideoPlayView(this@PlayCourseActivity).apply {
            setFunTimeType(0)
            onClickListener = { functionType, any ->
                when (functionType) {
                    20 -> {
                        onFullScreenClick()
                    }
                    60 -> {
                        UpLogHelper.logAppPlayerIndex(
                            "app_player_coursevideo_download", "课程播放页_设置_下载_点击", upPropertyBean
                        )
                    }
                    // With code 70, a payload of 0 logs the audio-mode event; any other Int, or
                    // null, logs video mode.
                    70 ->
                        if (any as Int? == 0)
                            UpLogHelper.logAppPlayerIndex(
                                "app_player_coursevideo_audiomode", "课程播放页_设置_音频模式_点击", upPropertyBean
                            )
                        else
                            UpLogHelper.logAppPlayerIndex(
                                "app_player_coursevideo_videomode", "课程播放页_设置_视频模式_点击", upPropertyBean
                            )
                    // Only a Float payload is saved to VoiceManage as the video speed and recorded
                    // as speedchose; with any other payload the event is logged without a speed.
                    80 -> {
                        UpLogHelper.logAppPlayerIndex(
                            "app_player_coursevideo_speed", "课程播放页_倍速_选项选择_点击", UpPropertyBean().apply {
                                courseid = upPropertyBean.courseid
                                periodid = upPropertyBean.periodid
                                if (any is Float) {
                                    VoiceManage.saveVideoSpeed(any)
                                    speedchose = any.toString()
                                }
                            }
                        )
                    }
                    // Leaves through openFloat, then opens DownLoadPlayActivity with this course's
                    // locally stored detail serialized as the "item" JSON extra.
                    100 -> {
                        openFloat {
                            val localDetail =
                                LocalCourseStore.findLocalCourseDetail(courseDetail?.detailid)
                            startActivity(
                                android.content.Intent(
                                    this@PlayCourseActivity, DownLoadPlayActivity::class.java
                                ).putExtra("item", toJson(localDetail))
                            )
                        }
                    }
                    // The else belongs to the inner if: true logs pause, false logs play, and a
                    // non-Boolean payload logs nothing.
                    30 -> {
                        if (any is Boolean) if (any)
                            UpLogHelper.logAppPlayerIndex(
                                "app_player_coursevideo_pause", "课程播放页_视频_点击暂停", upPropertyBean
                            )
                        else
                            UpLogHelper.logAppPlayerIndex(
                                "app_player_coursevideo_player", "课程播放页_视频_点击播放", upPropertyBean
                            )
                    }
                    50 -> {
                        openFloat()
                    }
                }
                0
            }
        }
    }


    override fun initListener() {
        super.initListener()
        binding?.imgMsgBack?.setOnClickListener {
            onLeftFinish()
        }
        // Both the close icon and the tip text slide the tip out. The text also logs a click and
        // opens the exercise page.
        binding?.imgCourseClose?.setOnClickListener {
            showExerciseTip(false)
        }
        binding?.imgCourseCloseText?.setOnClickListener {
            showExerciseTip(false)
            UpLogHelper.logAppPlayerIndex(
                "video_exerciseinclass_click",
                "视频播放页_视频播完_练习提醒_点击", upPropertyBean
            )
            // Leaves through openFloat first, then opens the exercise widget for this course and
            // lastPeriodId. lastPeriodId is null until a completion event arrives.
            openFloat {
                "/#/widget?command=tryGotoExercise&courseId=${courseDetail?.detailid}&periodId=${lastPeriodId}&noSpinner".jumpUrlWeb(
                    this
                )
            }
        }
    }


    /**
     * Gives the H5 fragment every touch first, then continues normal dispatch. The fragment's
     * handling does not change the returned value.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        h5Fragment?.dispatchTouch(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Builds the play URL from the bean with CoursePlayLinkBuilder and appends its first part to
     * ApiH5.hostH5. The first call creates and attaches the fragment; later calls only reload the
     * URL.
     */
    fun initH5Fragment(playbean: JsCallPlayBean?) {
        CoursePlayLinkBuilder.buildPlayUrl(playbean, 1).let {
            val playUrl = it.first.toString()
            val transaction = supportFragmentManager.beginTransaction()
            try {
                // An existing fragment only loads the new URL, so the source callback set when it
                // was created stays in place.
                if (h5Fragment != null) {
                    h5Fragment?.loadPageUrl(ApiH5.hostH5 + playUrl)
                } else {
                    val color =
                        if (RemarkPrefs.isNightMode) colorRes(R.color.night_bg) else Color.WHITE
                    h5Fragment = H5Fragment.newInstance(
                        ApiH5.hostH5 + playUrl,
                        true,
                        "",
                        6,
                        1,
                        color,
                    )
                    // commitNowAllowingStateLoss performs the replace immediately, even after the
                    // state has been saved, so the fragment is attached before its callback is
                    // set.
                    transaction.replace(
                        R.id.fra_video_play, h5Fragment!!
                    ).commitNowAllowingStateLoss()
                    // For isIntercept 0 the page handles the forward itself and returns true: it
                    // resets spf_open_window_time and opens forwardBean.url. Any other value
                    // returns false and leaves the request to the fragment.
                    h5Fragment?.setSourceCallback { isIntercept, forwardBean ->
                        LogUtils.logd("$TAG isIntercept $isIntercept $forwardBean")
                        var isInterceptRet = false
                        if (isIntercept == 0) {
                            spf.putLong("spf_open_window_time", 0).commit()
                            var color = Color.WHITE
                            // An empty or unparsable bgcolor keeps white as the background colour.
                            if (!forwardBean?.bgcolor.isNullOrEmpty()) {
                                try {
                                    color = Color.parseColor(forwardBean?.bgcolor)
                                } catch (e: Exception) {
                                    // an invalid colour keeps the default
                                }
                            }
                            isInterceptRet = true
                            // Dialog mode opens the URL over this page. Any other mode leaves
                            // through openFloat before opening it.
                            if (forwardBean?.mode == "dialog") {
                                forwardBean?.url?.jumpUrlWeb(
                                    this,
                                    mode = true,
                                    bgcolor = color
                                )
                            } else {
                                openFloat {
                                    forwardBean?.url?.jumpUrlWeb(
                                        this,
                                        bgcolor = color
                                    )
                                }
                            }
                        }
                        isInterceptRet
                    }
                }
            } catch (e: Exception) {
                toastException(e, "mBottomH5Fragment")
            }
        }
    }


    private var dialog: TitltDialog? = null
    /**
     * Detaches from the download and player observers and drops every pending handler message,
     * including the 60-second tip hide and the countdown.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logd("$tag onDestroy")
        ManagePeroidDownload.removeEventObserver(this)
        VoiceManage.detachView()
        VoiceManage.removeObserver(this)
        handler.removeCallbacksAndMessages(null)

    }

    /**
     * Called both by the presenter and by MSG_OB_PLAY_SCCESS. It reloads the H5 page for
     * VoiceManage's current bean, mounts the player view and updates the analytics ids.
     */
    override fun showLastPlay(detailBean: CourseDetailBean?, lastPlay: PeriodBean?, byBuy: Boolean) {
        initH5Fragment(VoiceManage.getCurrentPlayBean())
        // Adds the player view only when fra_video has no children, so repeated calls do not add
        // it twice.
        if (binding?.fraVideo?.childCount.toIntOrZero() == 0) {
            binding?.fraVideo?.addView(videoplayview)
        }
        upPropertyBean.courseid = detailBean?.detailid
        upPropertyBean.periodid = lastPlay?.periodId
    }


    /**
     * Period id from the last MSG_OB_PLAY_COMPLET_ONCE event, used in the exercise URL.
     */
    private var lastPeriodId: Long? = null


    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_TO_CATE_LIST -> {
                (event.msg as? JsCallParamsBean)?.let {
                    // Reacts only to list requests for the course currently shown.
                    if (it.courseId == courseDetail?.detailid) {
                        showPopCouresList(this, courseDetail, periodList) { pop, peroid ->
                            spf.putLong("spf_open_window_time", 0).commit()
                            // With isFinish false and isOther true, openFloat keeps this page open
                            // and returns to portrait instead of finishing, then dismisses the
                            // popup and opens the chosen period's manuscript.
                            openFloat(false, true) {
                                pop?.dismiss()
                                peroid?.let { period ->
                                    period.openPeriodManuscript(
                                        this,
                                        courseDetail?.detailid,
                                        courseDetail?.dailyId
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Event code 500 closes the page.
            500 -> {
                finish()
            }
        }
    }

    /**
     * Observer callback from VoiceManage. Handling is posted to the UI thread because it touches
     * views and dialogs.
     */
    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            handleMessageEvent(arg)
        }
    }

    private fun handleMessageEvent(arg: Any?) {
        (arg as? MessageEvent)?.let { event ->
            when (event.what) {
                MessageEvent.MSG_OB_PLAY_ERROR -> {
                    // Only one error dialog is shown at a time; an error that arrives while one is
                    // visible creates no second dialog.
                    if (!dialog?.isVisible.toBooleanNonNull()) {
                        dialog = showPlayErrorDialog(event)
                    }
                }

                MessageEvent.MSG_OB_PLAY_COMPLET_ONCE -> {
                    // A completion event carries the period id as a Long. The key combines the
                    // user key and the period, so the exercise check runs once per user per
                    // period.
                    if (event.msg != null && event.msg is Long) {
                        lastPeriodId = (event.msg as Long?)
                        val exercise = "exercise_${UserInfoCache.cachedUser?.userKey}_${lastPeriodId}"
                        val exerciseVisit = spfcourse.getBoolean(exercise, false)
                        LogUtils.logd("${tag}MSG_OB_PLAY_COMPLET_ONCE mLastPeriodid=${lastPeriodId} $exercise = $exerciseVisit")
                        if (!exerciseVisit) {
                            // The flag is written before the request is sent, so even a failed
                            // request is not repeated for that period.
                            spfcourse.putBoolean(exercise, true).commit()
                            // report the finished period (may the user do its exercise?), parse the JSON
                            // reply and show the exercise tip on success
                            Http.courseService.checkCanDoExercise(
                                hashMapOf("periodId" to "${lastPeriodId}")
                            ).subscribeOn(Schedulers.io())
                                .onErrorReturnItem("")
                                .map { response: String ->
                                    try {
                                        // Builds the BaseResult by hand. An empty reply, including
                                        // the "" substituted on any error, or one that does not
                                        // start with "{", leaves code, message and data unset.
                                        val httpResult = BaseResult<Any>()
                                        if (response.isNotEmpty() && response.startsWith("{")) {
                                            val json = JSONObject(response)
                                            if (json.has("code")) {
                                                httpResult.code = json.getString("code")
                                            }
                                            if (json.has("message")) {
                                                httpResult.message = json.getString("message")
                                            }
                                            if (json.has("data")) {
                                                val data = json.getString("data")
                                                if (Boolean::class.javaObjectType == String::class.java) {
                                                    httpResult.data = data
                                                } else if (data.startsWith("[") && data.endsWith("]")) {
                                                    val list = jsonToArrayList(data, Boolean::class.javaObjectType)
                                                    if (!list.isNullOrEmpty()) {
                                                        httpResult.data = list
                                                    } else {
                                                        httpResult.data = ArrayList<Boolean>()
                                                    }
                                                } else {
                                                    // A single value is parsed as a Boolean; when that
                                                    // parse yields null, data keeps the raw string.
                                                    httpResult.data = fromJson(data, Boolean::class.javaObjectType) ?: data
                                                }
                                            }
                                        }
                                        // Pairs the raw text with the parsed result. The steps
                                        // after this read only the result.
                                        response.getEmpty() to httpResult
                                    } catch (e: Error) {
                                        LogUtils.loge(e, "请求出错")
                                        response.getEmpty() to BaseResult<Any>()
                                    }
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { pair: Pair<String, BaseResult<Any>> ->
                                    PresenterUtils.errorHandle(pair.second, mvpView = PresenterApplication.mvpView)
                                }
                                .map { pair: Pair<String, BaseResult<Any>> ->
                                    BaseResult<Boolean>().apply {
                                        // Only a Boolean data value is carried into the typed
                                        // result; a list or a string leaves data unset.
                                        code = pair.second.code
                                        message = pair.second.message
                                        if (pair.second.data is Boolean) {
                                            data = pair.second.data as Boolean
                                        }
                                    }
                                }
                                .doOnError { throwable: Throwable ->
                                    PresenterUtils.onError(throwable)
                                }
                                .subscribe({ result: BaseResult<Boolean>? ->
                                    LogUtils.logd("${TAG}MSG_OB_PLAY_COMPLET_ONCE data=${result?.data} replaceName=${courseDetail?.replaceName.getEmpty()}")
                                    // On a true result, the tip label puts each character of
                                    // replaceName on its own line, drops the final newline, and
                                    // cuts anything longer than 7 characters. For example "ABC"
                                    // gives "A\nB\nC" (5 characters, kept), while "ABCDE" gives 9
                                    // characters and becomes "A\nB\nC\nD" followed by "\n...".
                                    if (result?.data.toBooleanNonNull()) {
                                        runOnUiThread {
                                            binding?.imgCourseCloseText?.text = buildString {
                                                courseDetail?.replaceName?.let {
                                                    for (i in it.indices) {
                                                        append(
                                                            "${
                                                                it.getOrNull(i)
                                                            }\n"
                                                        )
                                                    }
                                                }
                                            }.dropLast(1).let {
                                                return@let if (it.length > 7) {
                                                    it.take(7) + "\n..."
                                                } else it
                                            }

                                            showExerciseTip(true)
                                        }
                                    }
                                }, { })
                        }
                    }
                }

                MessageEvent.MSG_OB_PLAY_DETAIL -> {
                    (event.msg as? VoiceDetailBean)?.let {
                        // Player-side detail updates go through the same path as the presenter's
                        // showPeriodList.
                        onDetailSuccess(it.courseDetailBean, it.periodBean, it.list)
                    }
                }

                MessageEvent.MSG_OB_PLAY_SCCESS -> {
                    (event.msg as? VoiceSuccessBean)?.let {
                        // A successful play start reloads the H5 page and mounts the player view.
                        showLastPlay(it.courseDetailBean, it.lastPlay, it.byBuy.toBooleanNonNull())
                    }
                }

                MessageEvent.MSG_OB_LOADING -> {
                    // A null msg shows the loading indicator; any non-null msg dismisses it.
                    if (event.msg == null) showLoading("") else dismissLoading()
                }
            }
        }
    }

    /**
     * Pauses playback when this page stops while it is the top activity, background play
     * (spf_play_back, default true) is off, and the mode is not 20. The pending flag lets onResume
     * resume only what this method paused.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.logd("$tag onStop ")
        if (AppManager.topActivity() == this) {
            if (!spf.getBoolean("spf_play_back", true)) {
                if (VoiceManage.getMode() != 20) {
                    resumeVoicePending = true
                    VoiceManage.pausePlay()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils.logd("$tag onResume")
        // Resumes only a pause that onStop made, and only while this page is the top activity.
        if (AppManager.topActivity() == this) {
            if (resumeVoicePending) {
                resumeVoicePending = false
                VoiceManage.setPause(false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.logd("$tag onPause")
    }

    /**
     * On the first focus gain only, asks BlueHelper.reqestBluePermiss for its permission.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!windowFocusShown) {
                windowFocusShown = true
                BlueHelper.reqestBluePermiss(this)
            }
        }
    }

    /**
     * Main-thread handler. Message 2 runs the countdown and message 555 hides the exercise tip.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    timeView?.findViewById<TextView>(R.id.tv_video_time)
                        ?.setText(DateUtil.calculatTime(remainingTime))
                    // The time is shown before it is decremented. Starting at 3000 the label shows
                    // 3000, 2000 and 1000; after the third tick remainingTime is 0 and no further
                    // message is posted.
                    remainingTime -= 1000
                    if (remainingTime > 0) {
                        sendEmptyMessageDelayed(2, 1000)
                    }
                }
                555 -> {
                    // Posted 60 seconds after the tip is shown, so the tip hides itself unless it
                    // is dismissed earlier.
                    showExerciseTip(false)
                }
            }

        }
    }

    /**
     * View whose tv_video_time the countdown updates. While it is null the countdown still
     * decrements remainingTime.
     */
    private var timeView: View? = null


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape switches to the full-screen layout; any other orientation restores portrait.
        changeOrientationUi(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Always consumes back. In full screen it restores the system bars and leaves full screen,
     * using changeH(false) on a non-tablet with isH() true and changeOrientationUi(false)
     * otherwise.
     */
    override fun onBackIntercept(): Boolean {
        if (fullScreen) {
            PlaySpeetHelper.showSystemBars(this)
            if (isH() && !DensityUtil.isTabletDevice(this)) {
                changeH(false)
            } else {
                changeOrientationUi(false)
            }
        } else {
            // With background play off and mode 21, back closes the page directly; in every other
            // case it leaves through openFloat.
            if (!spf.getBoolean("spf_play_back", true)) {
                if (VoiceManage.getMode() == 21) {
                    VoiceManage.removeObserver(this)
                    finish()
                    return true
                }
            }
            openFloat { }
        }
        return true
    }


    /**
     * Slides fraCourseClose from 44 dp to 0 while fading it in, or the reverse, over 500 ms with
     * linear timing. Hiding also cancels any pending auto-hide message.
     */
    fun showExerciseTip(isShow: Boolean) {
        var animatorTranslationX: ObjectAnimator
        var animatorAlpha: ObjectAnimator
        if (isShow) {
            UpLogHelper.logAppPlayerIndex(
                eventKey = "video_exerciseinclass_show",
                eventName = "视频播放页_视频播完_练习提醒_展示",
                property = upPropertyBean
            )
            animatorTranslationX = ObjectAnimator.ofFloat(
                binding?.fraCourseClose,
                "translationX",
                dip(44).toFloat(),
                0f
            )
            animatorAlpha = ObjectAnimator.ofFloat(binding?.fraCourseClose, "alpha", 0.0f, 1.0f)
        } else {
            handler.removeMessages(555)
            animatorTranslationX = ObjectAnimator.ofFloat(
                binding?.fraCourseClose,
                "translationX",
                0f,
                dip(44).toFloat()
            )
            animatorAlpha = ObjectAnimator.ofFloat(binding?.fraCourseClose, "alpha", 1.0f, 0.0f)
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorTranslationX, animatorAlpha)

        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()

        // Showing posts message 555 for 60 seconds later, removing any earlier one first so that
        // the minute restarts.
        if (isShow) {
            handler.removeMessages(555)
            handler.sendEmptyMessageDelayed(555, 60000)
        }
    }

    private fun onFullScreenClick() {
        UpLogHelper.logAppPlayerIndex(
            "app_player_coursevideo_fullscreen",
            "课程播放页_全屏_点击",
            upPropertyBean
        )
        PlaySpeetHelper.hideSystemBars(this)
        // When the video size is unknown, changeH(true) is used. Otherwise
        // changeOrientationUi(true) runs only for a video wider than tall, and changeH(true)
        // runs in all other cases.
        if (VoiceManage.videoHeight == 0 || VoiceManage.videoWidth == 0) {
            changeH(true)
        } else {
            // For example, 1920 wide by 1080 tall rotates the layout, while 720 by 1280, or equal
            // sides, uses changeH(true).
            if (VoiceManage.videoWidth > VoiceManage.videoHeight) changeOrientationUi(true) else changeH(
                true
            )
        }
    }

    /**
     * Sets the full-screen flag, hides float view slot 1, hides the status spacer, the H5 frame
     * and the title bar in full screen, stretches both video containers to match the parent, then
     * tells the player view and resends the play state.
     */
    private fun changeOrientationUi(isH: Boolean) {
        this.fullScreen = isH
        FloatWindowManager.getInstance().setViewHidden(1, true)
        binding?.vState?.viewShow(!isH)
        binding?.fraVideoPlay?.viewShow(!isH)
        binding?.relCourseTitle?.viewShow(!isH)
        if (isH) binding?.fraVideoContain?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        else binding?.fraVideoContain?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (isH) {
            binding?.fraVideo?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding?.fraVideo?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        videoplayview.changeH(isH)
        VoiceManage.currentService()?.sendPlayState()
    }

    /**
     * Runs when background play is enabled (the default) or the mode is 20; otherwise it only
     * calls onLeave(false) and the page stays. With a current play bean it shows the floating
     * player first. Without one it calls onLeave(true), then finishes when isFinish is true and
     * returns to portrait otherwise.
     */
    private fun openFloat(isFinish: Boolean = true, isOther: Boolean = false, onLeave: ((Boolean) -> Unit)? = null) {
        if (spf.getBoolean("spf_play_back", true) || VoiceManage.getMode() == 20) {
            if (VoiceManage.getCurrentPlayBean() != null) {
                showFloatView(isFinish) { canScroll ->
                    onLeave?.invoke(canScroll)
                    if (isFinish) {
                        finish()
                    } else {
                        changeH(false)
                        // When the page is not finishing, it returns to portrait and finishes only
                        // if the float view reported canScroll and this is not an isOther exit.
                        if (canScroll && isOther.not()) finish()
                    }
                }
            } else {
                onLeave?.invoke(true)
                if (isFinish) {
                    finish()
                } else {
                    changeH(false)
                }
            }
        } else {
            onLeave?.invoke(false)
        }
    }

    /**
     * Adds a VideoFloatView to float slot 2 using the application context. A scroll callback with
     * canScroll calls onLeave(true) and, when finish is true, finishes; one without canScroll
     * calls onLeave(false). The callback returns canScroll for scroll events and true for all
     * others, without calling onLeave.
     */
    fun showFloatView(finish: Boolean, onLeave: ((Boolean) -> Unit)) {
        try {
            val videoFloatView = VideoFloatView(BaseApplication.instance)
            addFloatView(this, 2, videoFloatView) { canScroll, isScroll ->
                if (isScroll) {
                    if (canScroll) {
                        onLeave.invoke(true)
                        if (finish) finish()
                    } else {
                        onLeave.invoke(false)
                    }
                    canScroll
                } else {
                    true
                }
            }
        } catch (e: Exception) {
            toastException(e, "showFloatView")
        }
    }
}

/*
 * Runs the full-screen audio player for one period. onNew reads the routed ARouterParamBean from
 * the intent, fills in the title and artwork, picks the controls that suit the businessType, and
 * asks ManagePlay to start the voice once it is ready. The activity observes ManagePlay and
 * ManageMeditationDownload, and update handles their events on the UI thread: it moves the
 * circular seek bar, swaps the play icon, re-downloads a failed file or opens the end page. All
 * controls share one shown/hidden state set by applyPlayState. The main-thread handler, driven by
 * resetHideTimer, hides them five seconds after the last touch. Observers are added in
 * initViewAndData and removed in onDestroy, which also releases ManagePlay.
 */
package com.brivonia.meditation.business.play

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.box.BoxManager
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.ActivityPlayBinding
import com.brivonia.meditation.util.handleBack
import com.brivonia.meditation.util.openWebPage
import com.brivonia.meditation.view.pop.LoopTipPop
import com.brivonia.meditation.view.pop.MusicPop
import com.brivonia.meditation.view.pop.SpecialTimePop
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.box.LocalConfigBean
import com.melrenia.des.common.permission.PermissionHelper
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.blur
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.load
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.CircularSeekBar
import app.update.UpdateView
import java.util.Observable
import java.util.Observer

/**
 * The route path lets ARouter open this screen. The class is the UpdateView for PresenterPlay and
 * a java.util.Observer of the playback and download managers.
 */
@Route(path = "/meditation/ActivityPlay")
class ActivityPlay : MBaseActivity<PresenterPlay>(), UpdateView, Observer {
    /**
     * The loop-mode tip now on screen. Each loop toggle replaces it, and handler message 821
     * dismisses it.
     */
    private var sheetPop: LoopTipPop? = null

    /**
     * Set on the first focus gain, so the guide, widget and permission steps in
     * onWindowFocusChanged run only once per activity instance; onNewIntent does not reset it.
     */
    private var isLoadGuide = false

    /**
     * Built from the presenter's BGM list on the first openBgmPop and reused after that. onDestroy
     * detaches it from ManageMeditationDownload.
     */
    private var bgmPop: MusicPop? = null

    /**
     * Read from the intent by onNew; when it is null, onNew finishes the screen. Its businessType
     * decides which controls appear here, in applyPlayState and in update.
     */
    var routeParam: ARouterParamBean? = null
        private set

    /**
     * Set in bindView. Every use is null-safe, so calls made before binding exists do nothing.
     */
    var binding: ActivityPlayBinding? = null
        private set

    private val layoutRes: Int = R.layout.activity_play

    override var statusBarColor: Int = R.color.transparent

    override val isRegisterEventBus: Boolean = true;
    override var isFullTranBar: Boolean = true

    override var isFitSystem: Boolean = false
    /**
     * True while the user drags the seek bar. Progress events from the player then leave the bar
     * and the count text alone, so the thumb does not jump back during the drag.
     */
    private var seeking = false
    /**
     * Copied from routeParam in onNew. periodBean reloads whenever this differs from the id it
     * last loaded for.
     */
    var periodId: Long? = null
        private set

    override var navigationBarColor: Int = R.color.transparent;

    //是否注入ARouter
    override var isInjectARouter: Boolean = true

    /**
     * One analytics payload shared by every UpLogHelper event here. periodid is taken at first
     * access; onNew overwrites it and also fills in business type, meditation id and name.
     */
    val logBean: UpPropertyBean by lazy {
        UpPropertyBean().apply {
            periodid = periodId
        }
    }
    /**
     * Picker for the timer. Each value change sets the countdown through setTimerMinutes and logs
     * the chosen minute.
     */
    val timePop: SpecialTimePop by lazy {
        SpecialTimePop(this, NumberPickerView.OnValueChangeListener { picker, oldVal, newVal ->
            setTimerMinutes(newVal)

            LogUtils.logd("OnValueChangeListener oldVal=$oldVal newVal=$newVal  max=" + binding?.circularSeekbar?.max)

            // minute stays on the shared logBean, so every event logged later also carries it.
            logBean.let {
                it.minute = newVal
            }

            UpLogHelper.logEvent(
                "playground_play_page_timer_start",
                "声音播放页_定时面板_确定时间",
                logBean
            )

        }).apply {
            // On dismiss the controls stay hidden, and mode 2 shows the circle and seek bar again,
            // undoing the applyPlayState(true, 1) that opened the picker.
            setOnDismissListeners {
                applyPlayState(true, 2);
            }
        }
    }

    /**
     * Built once, on first use, with an ExitPopBinder tied to this activity. onBackIntercept shows
     * or hides it when BACKSTAGE is "0".
     */
    private val exitPop: BasePopupWindow by lazy {
        createPop(this, R.layout.dialog_exit_play, false, ExitPopBinder(this))
    }

    // 1: auto-hide the controls, 821: dismiss the loop-mode tip
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Auto-hide closes an open timer picker as well as the controls.
                    timePop.dismiss()
                    applyPlayState(true)
                }
                821 -> {
                    // The message is delayed by 2 s, so it may arrive after the activity has
                    // started finishing.
                    if (!isDestroyed && !isFinishing) {
                        sheetPop?.dismiss()
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Supplies mPresenter, which shares, collects and loads the BGM list.
     */
    override fun initPresenter(): PresenterPlay = PresenterPlay(this)

    /** The periodId the period was last loaded for, with what it loaded. */
    private var loadedPeriod: Pair<Long?, PeriodMeditionBean?>? = null

    /**
     * The period is loaded on first access using the periodId at that moment, and is kept until
     * periodId changes.
     */
    val periodBean: PeriodMeditionBean?
        get() = (loadedPeriod?.takeIf { it.first == periodId }
            ?: Pair(periodId, ManageMeditationDownload.loadPeriodMeditation(periodId)).also { loadedPeriod = it }).second

    /**
     * The binding wraps the content view the base class has already inflated; until this runs,
     * binding is null.
     */
    override fun bindView(contentView: View) {
        super.bindView(contentView)

        binding = ActivityPlayBinding.bind(contentView)
    }

    override fun getLayout(): Int = layoutRes


    /**
     * Code 600 closes the screen. MSG_TO_PLAY_FINISH shows a one-button dialog with event.msg,
     * which must be a String for the cast to pass, and finishes when the button is tapped.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            600 -> finish()
            MessageEvent.MSG_TO_PLAY_FINISH -> {
                val defaultDialog: DefaultDialog = DefaultDialog(this)
                defaultDialog.setContent(event.msg as String,
                    "知道了", isOneChose = true, onClick = {
                        finish()
                    })
                    .show()
            }
        }
    }

    /**
     * Each focus gain posts MSG_TO_FINISH; the rest runs only on the first gain. Business types 22
     * and 23 show the play guide above the loop button unless the local config records that it was
     * already shown; otherwise only the auto-hide timer starts. All other types refresh the widget
     * bubble and run the widget-add check at once.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {

            eventPost(MessageEvent.MSG_TO_FINISH)

            if (isLoadGuide) {
                return
            }
            // Only business types 22 and 23 take the guide path.
            if ((routeParam?.businessType == 23 && routeParam != null) ||
                (routeParam?.businessType == 22) && routeParam != null
            ) {
                // Needs the loop button as the anchor; if it is absent, nothing in this branch
                // runs.
                binding?.imgPlayLoop?.let {
                    val localConfigBean: LocalConfigBean = BoxManager.getLocalConfig()

                    // The flag is saved before the pop appears, so the guide is shown at most
                    // once, even if the app closes while it is open.
                    if (localConfigBean.showPlayGuideM) {
                        resetHideTimer()
                    } else {
                        val popupWindow = createPop(this, R.layout.dialog_play_guide_m, false, FocusPopupNoop)

                        popupWindow.setAnimationStyle(R.style.center_in);

                        // The fixed 192×153 dp size gives known numbers for the offsets below.
                        val displayWidth: Int = dip(192)
                        val displayHeight: Int = dip(153)
                        popupWindow.setWidth(displayWidth)
                        popupWindow.setHeight(displayHeight)
                        localConfigBean.showPlayGuideM = true
                        BoxManager.saveLocalConfig(localConfigBean)

                        // At density 3 with a 120 px anchor, offX = -(576 − 120 + 9) = -465, so
                        // the pop's right edge lies 9 px inside the anchor's right edge. offY =
                        // -(459 + 9) = -468, measured from the anchor's bottom, so the pop's
                        // bottom ends 9 px above it.
                        val offX: Int = -(displayWidth - it.measuredWidth + dip(3))
                        val offY: Int = -(displayHeight + dip(3))
                        popupWindow.showAsDropDown(it, offX, offY);
                        popupWindow.setWindows(0.5f)
                        // When the guide closes, this runs the same bubble refresh and widget
                        // check that other types run at once, and starts the auto-hide.
                        popupWindow.setOnDismissListeners {
                            refreshWidgetBubble();
                            resetHideTimer()

                            ARouterUtil.getWzhProvider()?.checkWidgetAdd(
                                "simple-widget-meditation-played-my",
                                "openMeditationGuideConfirmDialog", true
                            )
                        }
                    }
                }
            } else {
                refreshWidgetBubble()
                ARouterUtil.getWzhProvider()?.checkWidgetAdd(
                    "simple-widget-meditation-played-my",
                    "openMeditationGuideConfirmDialog", true
                )
            }
            isLoadGuide = true

            BlueHelper.reqestBluePermiss(this)
        }
    }

    /**
     * Every finger lift restarts the 5 s auto-hide. That includes taps consumed by child views,
     * because this runs before the event is dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            resetHideTimer()
        }
        return super.dispatchTouchEvent(ev)
    }




    override fun hasTitleBar(): Boolean = false

    override fun initListener() {
        super.initListener()

        // Flips loop mode, passes the new state to ManagePlay and shows a tip for it. Message 821
        // closes the tip 2 s later. The pending 821 is removed first, so a quick second toggle
        // does not close its new tip early.
        binding?.imgPlayLoop?.isInvalidClick {
            sheetPop?.dismiss();
            binding?.imgPlayLoop?.isSelected = !(binding?.imgPlayLoop?.isSelected).toBooleanNonNull()
            ManagePlay.setLoop((binding?.imgPlayLoop?.isSelected).toBooleanNonNull());
            sheetPop = LoopTipPop(this, (binding?.imgPlayLoop?.isSelected).toBooleanNonNull());
            sheetPop?.showAtLocationBg(null, Gravity.CENTER, 0, 0, 1.0f);
            handler.removeMessages(821);
            handler.sendEmptyMessageDelayed(821, 2000);
        }

        // The selected flag stops applyPlayState from showing the bubble again, and the preference
        // makes refreshWidgetBubble restore that flag on later visits.
        binding?.imgWidgetBookClose?.setOnClickListener {
            binding?.bubbleMeditationAdd?.viewGone();
            binding?.bubbleMeditationAdd?.isSelected = true
            spf.putBoolean("spf_widget_meditation", true).commit()

            UpLogHelper.logEvent(
                "meditation_player_widget_bubble_close",
                "冥想馆_音频播放页_气泡提示_关闭_点击",
                logBean
            )
        }

        // The bubble and the widget button differ only in the event they log; both run
        // showWidgetGuide.
        binding?.bubbleMeditationAdd?.setOnClickListener {
            UpLogHelper.logEvent(
                "meditation_player_widget_bubble_click",
                "冥想馆_音频播放页_气泡提示_点击",
                logBean
            )
            showWidgetGuide()
        }

        binding?.imgWidgetBookAdd?.setOnClickListener {
            UpLogHelper.logEvent(
                "meditation_player_widget_button_click",
                "冥想馆_音频播放页_小组件按钮_点击",
                logBean
            )

            showWidgetGuide()
        }

        // Tapping the background toggles the controls. tvPlayTitle.isSelected holds the current
        // hidden state, which applyPlayState writes.
        binding?.root?.setOnClickListener {
            applyPlayState(!(binding?.tvPlayTitle?.isSelected).toBooleanNonNull());
        }

        // Passes the current selected flag, which update sets to true while playing, so a tap
        // while playing pauses. The icon is not changed here; it follows the next
        // MSG_OB_PLAY_PAUSE from ManagePlay.
        binding?.imgPlayState?.setOnClickListener {
            ManagePlay.pause((binding?.imgPlayState?.isSelected).toBooleanNonNull())
            if ((binding?.imgPlayState?.isSelected).toBooleanNonNull()) {
                //暂停
                UpLogHelper.logEvent(
                    "playground_play_page_pause",
                    "学习播放页_点击暂停",
                    logBean
                )
            } else {
                UpLogHelper.logEvent(
                    "playground_play_page_play",
                    "学习播放页_点击播放",
                    logBean
                )
            }
        }

        binding?.circularSeekbar?.setOnSeekBarChangeListener(object :
            CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(
                circularSeekBar: CircularSeekBar?,
                progress: Float,
                fromUser: Boolean
            ) {
                LogUtils.logd("onProgressChanged fromUser=" + fromUser + " progress=" + progress + " circularSeekBar=" + circularSeekBar?.max + " ")
                // Only drags by the user count. The first drag step cancels the auto-hide, shows
                // the controls and enables the pointer; later steps only update the time label.
                if (fromUser) {
                    if (seeking == false) {
                        resetHideTimer(false);
                        seeking = true;
                        applyPlayState(false);
                        binding?.circularSeekbar?.setMDisablePointer(false);
                    }
                    circularSeekBar?.let {
                        binding?.tvPlayCount?.let { it1 ->
                            it1.text = DateUtil.calculatTime(progress.toLong()) + "/" + DateUtil.calculatTime(
                                circularSeekBar.max.toLong()
                            )
                        }
                    }
                }
            }

            // The seek is sent only on release, not once per drag step. After it, the pointer is
            // disabled again and the auto-hide restarts.
            override fun onStopTrackingTouch(circularSeekBar: CircularSeekBar?) {
                seeking = false;
                binding?.circularSeekbar?.setMDisablePointer(true);
                circularSeekBar?.let {
                    ManagePlay.seekTo(it.getProgress().toLong());
                }
                resetHideTimer(true);
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {

            }
        })

    }

    /**
     * Cancels any pending hide (message 1). With true, it schedules a new one 5 s later; with
     * false, it only cancels, as the seek-bar drag does so the controls stay up.
     */
    fun resetHideTimer(isToDimdiss: Boolean = true) {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        if (isToDimdiss) {
            handler.sendEmptyMessageDelayed(1, 5000);
        }

    }

    /**
     * Builds ImmersionBar from the overridden properties: transparent status bar, no system-window
     * fitting and a hidden navigation bar.
     */
    override fun initStatusBar() {
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(this@ActivityPlay.isDarkFont)
            autoDarkModeEnable(true)
            navigationBarColorInt(colorRes(this@ActivityPlay.navigationBarColor), 0, 0.0f)
            statusBarColor(this@ActivityPlay.statusBarColor)
            if (this@ActivityPlay.isFullTranBar) {
                transparentStatusBar();
            }
            fitsSystemWindows(this@ActivityPlay.isFitSystem);
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }

    }

    //控制底部栏显隐属性
    internal fun applyPlayState(isGoen: Boolean, isPopShow: Int = 0) {

        // isGoen true hides the controls and false shows them. isPopShow 1 hides the circle and
        // seek bar, 2 shows them, and any other value leaves them as they are. The auto transition
        // animates the changes inside playContainer.
        TransitionUtil.AutoTransition(binding?.playContainer);

        binding?.tvPlayTitle?.isSelected = isGoen;
        binding?.ibtnNavbarBack?.viewShow(!isGoen);
        // The widget button is shown only outside isMeditaion(), matching initViewAndData, which
        // hides it otherwise.
        if (!isMeditaion()) {
            binding?.imgWidgetBookAdd?.viewShow(!isGoen);
        }
        binding?.tvPlayTitle?.viewShow(!isGoen);

        binding?.tvPlaySubtitle?.viewShow(!isGoen);

        binding?.imgPlayState?.viewShow(!isGoen);


        if (isGoen) {
            binding?.imgPlayLoop?.viewGone();
            binding?.icPlayCollect?.viewGone();
            binding?.icPlayShare?.viewGone();
            binding?.bubbleMeditationAdd?.viewGone()
            binding?.tvPlayCount?.viewGone();
            binding?.imgPlayArrow?.viewGone()
            binding?.tvPlayInfo?.viewGone();
            binding?.tvPlayCenter?.viewGone();

        } else {
            // The bubble comes back only if it was never closed; its selected flag marks a close.
            if (!isMeditaion() && !(binding?.bubbleMeditationAdd?.isSelected).toBooleanNonNull()) {
                binding?.bubbleMeditationAdd?.viewVisible();
            }
            binding?.imgPlayLoop?.viewVisible();
            binding?.tvPlayCount?.viewVisible();
            binding?.imgPlayArrow?.viewVisible();
            binding?.tvPlayInfo?.viewVisible();

            // Type 27 turns the defaults just set around: collect, share and the timer label
            // appear, while progress, info, arrow and loop are hidden. This is the layout onNew
            // gives that type.
            if ((routeParam?.businessType == 27) && routeParam != null) {

                binding?.icPlayCollect?.viewVisible();
                binding?.icPlayShare?.viewVisible();
                binding?.tvPlayCenter?.viewVisible();

                binding?.tvPlayCount?.viewGone();
                binding?.tvPlayInfo?.viewGone();
                binding?.imgPlayArrow?.viewGone();
                binding?.imgPlayLoop?.viewGone();
            } else if (routeParam?.businessType == 23 && routeParam != null) {
                // For type 23, contentType 1 hides the BGM entry (info text and arrow), by the
                // same rule onNew applies.
                if (periodBean?.period?.contentType == 1) {
                    binding?.tvPlayInfo?.viewGone();
                    binding?.imgPlayArrow?.viewGone();
                } else {
                    binding?.tvPlayInfo?.viewVisible();
                    binding?.imgPlayArrow?.viewVisible();
                }


            }
        }


        if (isPopShow == 1) {
            binding?.circleViewPlay?.viewGone();
            binding?.circularSeekbar?.viewGone();

        } else if (isPopShow == 2) {
            binding?.circleViewPlay?.viewVisible();
            binding?.circularSeekbar?.viewVisible();
        }

    }

    override fun initViewAndData() {
        if (isMeditaion()) {
            binding?.imgWidgetBookAdd?.viewShow(false);
        }

        binding?.tvPlayCenter?.toSolidColor(
            colorRes(R.color.alpha_24_white).toInt(),
            isRound = true
        );

        // The seek bar's top margin scales with screen height by 257/812 using integer division.
        // For example, a height of 2436 px gives 2436 × 257 / 812 = 771 px.
        val maqrginTop: Int = (DensityUtil.getDisplayHeight(this) * 257) / 812;
        // The cast throws if binding is null or the seek bar's parent is not a ConstraintLayout.
        val params: ConstraintLayout.LayoutParams =
            binding?.circularSeekbar?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = maqrginTop

        // On tablets the seek bar takes 30% of its constrained width.
        if (DensityUtil.isTabletDevice(this)) {
            params.matchConstraintPercentWidth = 0.300f;
        }

        binding?.ibtnNavbarBack?.toSolidColor(
            colorRes(R.color.alpha_50_white).toInt(),
            isRound = true
        );

        // Both registrations are undone in onDestroy; update receives their events.
        ManagePlay.addObserver(this);
        ManageMeditationDownload.addObserver3(this);
        binding?.ibtnNavbarBack?.setOnClickListener { onLeftFinish() }
        binding?.imgPlayArrow?.setOnClickListener { openBgmPop() }
        binding?.tvPlayInfo?.setOnClickListener { openBgmPop() }//背景音按钮
        binding?.icPlayShare?.setOnClickListener {
            UpLogHelper.logEvent(
                "playground_play_voice_page_share_show",
                "声音播放页_分享弹窗",
                logBean
            )
            // ShareInfoHandler gets this activity to act on the presenter's share result.
            mPresenter.shareInfo(routeParam?.meditationId, ShareInfoHandler(this))
        }
        // The selected state is flipped first and then sent as the wanted collect value. The
        // request goes out only if loginTologin() returns true, and its callback is empty.
        binding?.icPlayCollect?.setOnClickListener {
            binding?.icPlayCollect?.isSelected = !(binding?.icPlayCollect?.isSelected).toBooleanNonNull()
            if (loginTologin()) {
                mPresenter?.collect(
                    routeParam?.meditationId,
                    (binding?.icPlayCollect?.isSelected).toBooleanNonNull(),
                    routeParam?.meditationType
                ) {
                }
            }
        }
        // Opens the timer picker and hides the controls with the circle and seek bar; the picker's
        // dismiss listener brings them back.
        binding?.tvPlayCenter?.setOnClickListener {
            //定时
            timePop.showBottom();
            UpLogHelper.logEvent(
                "playground_play_page_timer_entry",
                "声音播放页_定时",
                logBean
            )

            applyPlayState(true, 1);
        }

        onNew()
    }

    /**
     * Used by both first launch and onNewIntent. periodId is set before periodBean is first read,
     * so the cached period matches the new route.
     */
    private fun onNew() {
        // An intent with source 3 leaves the current screen state as it is.
        if (intent?.getIntExtra("ARouterParamBean_Soure", 0) == 3) {
            return
        }
        routeParam = intent?.getSerializableExtra("ARouterParamBean") as? ARouterParamBean
        periodId = routeParam?.periodId

        // If the requested period is the one now playing, the screen posts the finish events and
        // closes rather than restarting it.
        var isSamePeriod = ManagePlay.currentPeriod?.periodId == periodId
        if (isSamePeriod && ManagePlay.isPlaying) {
            eventPost(MessageEvent.MSG_TO_FINISH)
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
            finish()
            return
        }

        if (routeParam == null) {
            finish()
            return;
        }
        // A missing parent business type falls back to businessType, and a missing detailId to
        // businessId.
        if (routeParam?.parentBusinessType == null) {
            routeParam?.parentBusinessType = routeParam?.businessType
        }
        if (routeParam?.detailId == null) {
            routeParam?.detailId = routeParam?.businessId;
        }

        logBean.run {
            this.businesstype = routeParam?.businessType;
            this.periodid = this@ActivityPlay.periodId
            this.meditationid = periodBean?.meditationId;
            this.businessname = routeParam?.title.getEmpty()
        }

        //页面访问UV
        UpLogHelper.logEvent("playground_play_page", "学习播放页_访问UV", logBean)

        binding?.tvPlayTitle?.text = periodBean?.title.getEmpty()

        if (routeParam?.businessType == 22) {
            binding?.tvPlaySubtitle?.text = routeParam?.title.getEmpty()
        }

        binding?.imgPlayCenter?.load(periodBean?.period?.squarePicture);
        binding?.imgPlayBg?.blur(periodBean?.period?.background);
        binding?.vPlayBg?.gradient(
            colorRes(R.color.alpha_24_black),
            colorRes(R.color.transparent),
            angle = 270
        )

        // The ready callback below captures both flags. Type 27 runs in timer mode without BGM;
        // type 23 with contentType 1 only turns BGM off.
        var isTimerMode = false
        var isBgmEnabled = true
        if (routeParam?.businessType == 27 && routeParam != null) {
            binding?.icPlayCollect?.viewVisible()//收藏按钮
            binding?.icPlayShare?.viewVisible()//分享按钮
            binding?.tvPlayCenter?.viewVisible()//定时

            binding?.imgPlayLoop?.viewGone()
            binding?.tvPlayCount?.viewGone()//进度
            binding?.tvPlayInfo?.viewGone()//背景音按钮
            binding?.imgPlayArrow?.viewGone();

            isBgmEnabled = false
            isTimerMode = true

            binding?.icPlayCollect?.isSelected = routeParam?.isUserCollect == 1


            if (routeParam?.isUserCollect == 1) {
                binding?.icPlayCollect?.setImageResource(R.mipmap.ic_play_time_collect)
            } else {
                binding?.icPlayCollect?.setImageResource(R.mipmap.ic_play_collect_m)
            }
            // For type 27 the user cannot drag the seek bar.
            binding?.circularSeekbar?.isEnabled = false
        } else if (routeParam?.businessType == 23 && routeParam != null) {
            if (periodBean?.period?.contentType == 1) {
                isBgmEnabled = false
                binding?.tvPlayInfo?.viewGone()
                binding?.imgPlayArrow?.viewGone();
            } else {
                binding?.tvPlayInfo?.viewVisible()
                binding?.imgPlayArrow?.viewVisible();
            }
        }

        // Plays the period only if a different one was current when onNew ran. Setting
        // isSamePeriod to true makes this callback start playback at most once. The auto-hide
        // starts only when BGM is on and timer mode is off.
        ManagePlay.doOnReady {
            if (!isSamePeriod) {
                isSamePeriod = true
                ManagePlay.playVoice(periodBean, false, routeParam)
            }
            if (isBgmEnabled && !isTimerMode) {
                resetHideTimer()
            }
        }

    }

    /**
     * Returning true means the back press is always treated as handled here. BACKSTAGE "0" toggles
     * the exit pop; any other value goes through handleBack, whose callback finishes the screen.
     */
    override fun onBackIntercept(): Boolean {
        if (routeParam?.BACKSTAGE == "0") {
            if (!exitPop.isShowing) {
                UpLogHelper.logEvent(
                    "playground_play_page_back",
                    "学习播放页_返回弹窗",
                    logBean
                )
                exitPop.show()
            } else {
                exitPop.dismiss()
            }
        } else {
            handleBack(this) {
                finish()
            }
        }
        return true
    }

    /**
     * setIntent comes before onNew so onNew reads the new extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        onNew()
    }

    override fun onResume() {
        super.onResume()
        PermissionHelper.getInstance().setScene(1)
    }

    /**
     * Finishes open web activities on the "#/widget" path whenever this screen stops.
     */
    override fun onStop() {
        super.onStop()
        AppManager.finishWebActivitieByPath("#/widget")
    }

    /**
     * Releases the player, drops pending hide and tip messages, and detaches this activity and the
     * BGM pop from the managers.
     */
    override fun onDestroy() {
        super.onDestroy()

        ManagePlay.release()
        handler.removeCallbacksAndMessages(null)
        bgmPop?.let {
            ManageMeditationDownload.deleteObserver2(it)
        }
        ManagePlay.removeObserver(this)
        ManageMeditationDownload.deleteObserver2(this)
    }


    /**
     * Hides the controls, circle and seek bar, then shows the BGM pop and logs it. The pop's
     * dismiss listener from createBgmPop restores them.
     */
    private fun showBgmPopWindow() {
        applyPlayState(true, 1);
        binding?.circleViewPlay?.viewGone();
        binding?.circularSeekbar?.viewGone();
        bgmPop?.show()
        UpLogHelper.logEvent(
            "playground_play_page_bgm",
            "学习播放页_调整背景音",
            logBean
        )
    }

    /**
     * On dismiss it hides the navigation bar again, ignoring ImmersionBar exceptions, calls
     * setWindows(1.0f), shows the controls with the circle and seek bar, and restarts the
     * auto-hide.
     */
    fun createBgmPop(bgmBeans: List<BgmBean>): MusicPop {
        return MusicPop(this, bgmBeans, logBean, routeParam).apply {
            setOnDismissListeners {
                try {
                    val bar = ImmersionBar.with(this@ActivityPlay, false)
                    bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    bar.init()
                } catch (e: Exception) {
                }

                setWindows(1.0f);
                applyPlayState(false, 2);
                this@ActivityPlay.binding?.circleViewPlay?.viewVisible();
                this@ActivityPlay.binding?.circularSeekbar?.viewVisible();
                resetHideTimer();
            }
        }
    }

    /**
     * The managers may call this off the main thread, so all work goes to runOnUiThread. Every
     * MessageEvent here must carry a VoiceStateBean in msg, because the cast runs before the code
     * is checked.
     */
    override fun update(observable: Observable?, arg: Any?) {
        runOnUiThread {
            if (arg is MessageEvent) {
                val voiceState = arg.msg as VoiceStateBean
                when (arg.what) {
                    // The selected flag holds the playing state that the play/pause click passes
                    // to ManagePlay.pause.
                    MessageEvent.MSG_OB_PLAY_PAUSE -> {
                        binding?.imgPlayState?.isSelected = voiceState.isPlaying.toBooleanNonNull();
                        if (voiceState.isPlaying.toBooleanNonNull()) {
                            binding?.imgPlayState?.setImageResource(R.mipmap.ic_play_playing)
                        } else {
                            binding?.imgPlayState?.setImageResource(R.mipmap.ic_play_pause)
                        }
                    }
                    // The period is reloaded fresh by id rather than through the cached
                    // periodBean. When the failure came from BGM, the BGM pop's selected period is
                    // used instead. Its file is deleted, its path cleared, a period bean is saved,
                    // and the download is requested again.
                    MessageEvent.MSG_OB_PLAY_REDOWN -> {
                        toast("正在恢复中，请稍候");
                        UpLogHelper.logError("收到重下载", "40013");
                        var periodMeditionBean: PeriodBaseBean? =
                            ManageMeditationDownload.loadPeriodMeditation(periodId)
                        if (voiceState.isBgm) {
                            periodMeditionBean = bgmPop?.getSelectedPeriod()
                        }
                        periodMeditionBean?.let {
                            it.filePath.delete()
                            it.filePath = null
                            (it as? PeriodMeditionBean)?.let { p -> BoxManager.getPeriodMeditionBox()?.put(p) }
                        }

                        ManageMeditationDownload.getDownloadInfo(
                            periodMeditionBean?.periodId,
                            periodMeditionBean,
                            null,
                            routeParam?.parentMeditationId,
                            UpdateFailureHandler(this)
                        )
                    }
                    // Opens the practice-end page with the ids as query values; for example,
                    // periodId 12 and meditationId 3 give
                    // "…practiceEnd?periodId=12&meditationId=3". Nothing opens without routeParam.
                    MessageEvent.MSG_SP_COMPLETE -> {
                        val url = "meditation/index.html#/practiceEnd?periodId=" + periodBean?.periodId +
                                "&meditationId=" + periodBean?.meditationId
                        routeParam?.let {
                            openWebPage(it, url, this)
                        }
                    }
                    // Only completed period downloads restart playback. The entry is looked up by
                    // downloadId, and isBgm is set when it matches the BGM pop's selection, so
                    // playVoice receives it as BGM.
                    MessageEvent.MSG_DL_COMPLETE -> {
                        if (voiceState.unionid is PeriodMeditionBean) {
                            val periodMeditionBean: PeriodMeditionBean? =
                                ManageMeditationDownload.listDown
                                    .get(voiceState.downloadId) as PeriodMeditionBean?

                            if (periodMeditionBean?.periodId == bgmPop?.getSelectedPeriod()?.periodId) {
                                voiceState.isBgm = true
                            }

                            val json: String? = periodMeditionBean?.toJson();
                            UpLogHelper.logError(
                                "音频播放出错已去重下载成功   ",
                                "40012",
                                "对比旧的 $json"
                            )

                            ManagePlay.playVoice(
                                periodMeditionBean,
                                voiceState.isBgm,
                                routeParam
                            );
                        }
                    }
                    // The seek bar's range is the track's total length.
                    MessageEvent.MSG_SP_TIME_MAX -> {
                        voiceState.totalLength?.let {
                            binding?.circularSeekbar?.max = it.toLong().toFloat();
                        }
                    }
                    // For type 27 the timer label shows the time left, max − offset; for example,
                    // max 600000 and offset 150000 give calculatTime(450000). Other types show
                    // offset/total in the count text, except while the user is dragging.
                    MessageEvent.MSG_SP_TIME_PROGRESS -> {
                        voiceState.currentOffset?.let { current ->
                            val offset: Long = current.toLong()
                            if (!seeking) {
                                binding?.circularSeekbar?.progress = offset.toFloat()
                            }

                            if (routeParam?.businessType == 27 && routeParam != null) {
                                val value: Long? = binding?.circularSeekbar?.let { it.max.toLong() - offset }
                                LogUtils.logd("MSG_SP_TIME_PROGRESS  max=" + binding?.circularSeekbar?.max + "   this= " + offset)

                                binding?.tvPlayCenter?.text = value?.let { DateUtil.calculatTime(it) }
                            } else {
                                if (!seeking) {
                                    binding?.tvPlayCount?.text = DateUtil.calculatTime(offset) + "/" +
                                            DateUtil.calculatTime(voiceState.totalLength.toLongOrZero())
                                }
                            }
                        }
                    }
                    // The player's destroy event closes the screen.
                    MessageEvent.MSG_SP_DETORY -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Converts minutes to milliseconds: 15 gives 15 × 60 × 1000 = 900000. The product is computed
     * as an Int before it is widened, so it fits only for up to 35791 minutes.
     */
    internal fun setTimerMinutes(min: Int) {
        ManagePlay.setDownProgress((min * 60 * 1000).toLong())
    }

    /**
     * The first call fetches the BGM list through the presenter. The null check inside the
     * callback keeps two quick taps from building two pops.
     */
    private fun openBgmPop() {

        if (bgmPop != null) {
            showBgmPopWindow();
        } else {
            mPresenter.getAllBgm(routeParam?.parentMeditationId) {
                if (bgmPop == null) {
                    bgmPop = createBgmPop(it);
                }

                showBgmPopWindow();
            }
        }
    }

    /**
     * Marks the bubble closed, both in the view and in the preference, as the close button does.
     * It then asks the provider to install the widget; if no provider is present, no install is
     * requested.
     */
    private fun showWidgetGuide() {
        binding?.bubbleMeditationAdd?.viewGone()
        binding?.bubbleMeditationAdd?.isSelected = true
        spf.putBoolean("spf_widget_meditation", true).commit()
        ARouterUtil.getWzhProvider()?.installAppWidget(
            "com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation",
            this, "openMeditationGuideConfirmDialog", true
        )
    }

    /**
     * Runs only outside isMeditaion(). If the bubble was closed before, only its selected flag is
     * restored, so applyPlayState keeps it hidden; otherwise it is shown and the show event is
     * logged.
     */
    private fun refreshWidgetBubble() {
        if (!isMeditaion()) {
            binding?.imgWidgetBookAdd?.setColorFilter(-1)
            if (spf.getBoolean("spf_widget_meditation", false)) {
                binding?.bubbleMeditationAdd?.isSelected = true;
            } else {
                UpLogHelper.logEvent(
                    "meditation_player_widget_bubble_show",
                    "冥想馆_音频播放页_气泡提示_展示",
                    logBean
                )
                binding?.bubbleMeditationAdd?.viewVisible();
            }
        }
    }
}

/*
 * Runs a full-screen audio playback screen with a swipeable background pager, a circular seek ring
 * and a bottom panel popup, all kept in step with the shared player in ManagePlay. onNew reads the
 * route parameters from the launch intent and, once the player is ready, initPlay fills the pager
 * and the popup lists and marks the items the player is already on. Player and download callbacks
 * arrive through the Observer update method and are re-posted to the UI thread to refresh play
 * state and progress, or to start a re-download. A main-thread handler shows the panel with
 * message 3 and hides the controls with message 2, and scheduleAutoDismiss and
 * setPlayControlsVisible share that five-second timer. Observers registered in initViewAndData are
 * removed again in onDestroy.
 */
package com.brivonia.meditation.business.play

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.ActivitySpecialPlayBinding
import com.brivonia.meditation.util.handlePlayExit
import com.brivonia.meditation.util.openWebPage
import com.brivonia.meditation.view.pop.SpecialPlayPop
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.permission.PermissionManager
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.BlueHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.load
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewInVisible
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.views.CircularSeekBar
import app.update.UpdateView
import app.box.BoxManager
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Reachable through ARouter by this path.
 */
@Route(path = "/meditation/ActivitySpecialPlay")
class ActivitySpecialPlay :
    MBaseActivity<PresenterPlay>(),
    UpdateView,
    Observer {
    override val isRegisterEventBus: Boolean = true

    /**
     * Parameters of the current launch, replaced on each onNew that gets past its early return;
     * null until then, or when the extra is missing or not an ARouterParamBean, so every later use
     * is null-safe.
     */
    var routeParam: ARouterParamBean? = null
        private set
    /**
     * Only written here by the popup's lazy initializer, which seeds keys "1" and "2" with null
     * before the popup is built.
     */
    var popStates = mutableMapOf<String, String?>()
        private set

    override  fun initPresenter(): PresenterPlay  {
        return PresenterPlay(this)
    }

    override fun getLayout(): Int = R.layout.activity_special_play
    /**
     * Guards the one-time work in onWindowFocusChanged so it runs only on the first focus gain of
     * this instance, not on every return to the window.
     */
    private var focusHandled = false
    /**
     * Analytics properties rebuilt in onNew and passed to every log call; specailPop receives the
     * instance current at its first access and keeps that reference even if onNew later assigns a
     * new one.
     */
    var upProperty: UpPropertyBean? = null
        private set
    /**
     * Null until bindView runs, so every view access below goes through safe calls.
     */
    var binding:ActivitySpecialPlayBinding?=null
        private set
    override fun bindView(view: View){
        super.bindView(view)
        binding  =ActivitySpecialPlayBinding.bind(view)
    }

    /**
     * Built on first use, which can come from initPlay, the handler or the share click; the
     * popStates keys are seeded before construction, and dismissal is handled by SpecialPopSetup.
     */
    val specailPop by lazy {
        popStates["1"] = null
        popStates["2"] = null
        SpecialPlayPop(this, upProperty, SpecialPopTitle(this)).apply {
            setOnDismissListeners(
                SpecialPopSetup(this@ActivitySpecialPlay)
            )
        }
    }

    /**
     * Exit confirmation that cannot be cancelled by outside touch; onBackIntercept shows it only
     * when the route's BACKSTAGE is "0".
     */
    private val exitPop: BasePopupWindow by lazy {
        createPop(this, R.layout.dialog_exit_play, cancelable = false, init = ExitPopHandler(this))
    }

    // 2：自动隐藏控制栏；3：展示播放面板
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Both messages touch specailPop and views, so they must stay on the main looper;
        // onDestroy removes any still-pending ones.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    specailPop.dismiss()
                    // Clear-screen mode: the seek ring and circle stay visible while navigation,
                    // share and widget buttons are hidden.
                    setPlayControlsVisible(isPopTimeShow = false, isScreenClear = true)
                }
                3 -> {
                    UpLogHelper.logPlaygroundIndex(
                        eventKey = "playground_play_page_bgm",
                        eventName = "专题播放页_播放面板展示",
                        property = upProperty
                    )
                    specailPop.showBottom()
                    binding?.let {
                        it.tvPlayInfo.viewInVisible()
                    }
                    // false re-arms the five-second hide, so the panel closes itself if the user
                    // does nothing.
                    scheduleAutoDismiss(false)
                }

                else -> {}
            }
        }
    }


    override var statusBarColor: Int = R.color.transparent

    /**
     * Initialised from statusBarColor at construction time, so it starts as the same transparent
     * resource.
     */
    override var navigationBarColor: Int = statusBarColor


    override var isInjectARouter: Boolean = true

    override var isFullTranBar: Boolean = true

    override var isFitSystem: Boolean = false

    /**
     * Backing list of the background pager adapter; initPlay clears and refills it in place, so
     * the lazily created adapter keeps seeing the same list instance.
     */
    var bgmList: MutableList<BgmBean> = ArrayList()
        private set
    val viewpagerAdapterBg by lazy {
        createPagerAdapter(
            bgmList, R.layout.pager_play_bg,
            BgPagerBinder(this)
        )
    }
    /**
     * Applies a transparent, edge-to-edge bar setup through ImmersionBar; nothing takes effect
     * until init() is called at the end of the chain.
     */
    override fun initStatusBar() {
        with(
            ImmersionBar.with(this, false)
        ) {
            statusBarDarkFont(isDarkFont)
            autoDarkModeEnable(true)
            navigationBarColorInt(colorRes(navigationBarColor), 0, 0f)
            statusBarColor(this@ActivitySpecialPlay.statusBarColor)
            if (isFullTranBar) {
                transparentStatusBar()
            }
            fitsSystemWindows(isFitSystem)
            // Hides the navigation bar so the playback screen fills the display.
            hideBar( BarHide.FLAG_HIDE_NAVIGATION_BAR)
            init()
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.imgWidgetBookClose?.setOnClickListener {
            onBubbleCloseClick(it)
        }
        binding?.bubbleMeditationAdd?.setOnClickListener {
            onBubbleClick(it)
        }
        binding?.imgWidgetBookAdd?.setOnClickListener {
            onWidgetButtonClick(it)
        }
    }


    /**
     * Sizes the seek ring, wires clicks and listeners, subscribes to player and download
     * callbacks, then calls onNew so the first launch takes the same path as a later new intent.
     */
    override fun initViewAndData() {


        if (isMeditaion()) {
            binding?.imgWidgetBookAdd?.viewGone()
        }
        val screenHeight = DensityUtil.getDisplayHeight(this)
        // Scales a top margin of 257 on an 812-high design to the real height; multiplication
        // comes first so integer division loses little, e.g. a height of 1624 gives 257*1624/812 =
        // 514 px.
        val circleFranTopMargin = (257 * screenHeight) / 812
        val layoutParams = binding?.circularSeekbar?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = circleFranTopMargin
        if (DensityUtil.isTabletDevice(this)) {
            // On tablets the ring width is capped at 30% of its parent instead of its phone layout
            // width.
            layoutParams.matchConstraintPercentWidth = 0.3f
        }
        binding?.imgPlayArrow?.setOnClickListener(this)
        binding?.tvPlayInfo?.setOnClickListener(this)
        binding?.tvPlayCenter?.setOnClickListener(this)
        binding?.icPlayShare?.setOnClickListener(this)
        // The player volume is set from a progress value of 60 each time this screen is set up.
        ManagePlay.setVolumeFromProgress(60)
        binding?.ibtnNavbarBack?.setOnClickListener {
            onBackClick(it)
        }
        // Player events reach update below; this is undone in onDestroy.
        ManagePlay.addObserver(this)
        ManageMeditationDownload.addObserver3(this)
        // Keeps up to five pages on each side alive so swiping between backgrounds does not reload
        // their images.
        binding?.viewpagerPlayBg?.offscreenPageLimit = 5
        binding?.viewpagerPlayBg?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // A swipe has already moved the pager, so isByOther is false and the page is
                // applied directly without repositioning it.
                selectBgmPage(position, false, false)
            }

        })
        binding?.circularSeekbar?.setOnSeekBarChangeListener(object :
            CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onProgressChanged(
                circularSeekBar: CircularSeekBar?,
                progress: Float,
                fromUser: Boolean
            ) {
                // Only drags by the user count; progress set from MSG_SP_TIME_PROGRESS arrives
                // here with fromUser false and is ignored.
                if (fromUser) {
                    // The first drag event sets isSeeking so player progress stops overwriting the
                    // ring, cancels the hide timer and shows the controls.
                    if (!isSeeking) {
                        isSeeking = true
                        binding?.circularSeekbar?.setMDisablePointer(false)
                        scheduleAutoDismiss(true)
                        setPlayControlsVisible(isPopTimeShow = false, isScreenClear = false)
                    }

                    if (circularSeekBar != null) {
                        // Only the label previews the dragged time; the player itself is not moved
                        // until the finger is lifted.
                        binding?.tvPlayTime?.text = "${DateUtil.calculatTime(progress.toLong())}/${
                            DateUtil.calculatTime(circularSeekBar.max.toLong())
                        }"
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar?) {}
            // Release clears isSeeking, seeks the player to the ring's progress, and restarts the
            // five-second hide timer.
            override fun onStopTrackingTouch(seekBar: CircularSeekBar?) {
                isSeeking = false
                binding?.circularSeekbar?.setMDisablePointer(true)
                if (seekBar != null) {
                    ManagePlay.seekTo(seekBar.progress.toLong())
                }
                scheduleAutoDismiss(false)

            }
        })
        onNew()
    }


    /**控制栏的显示隐藏*/
    internal fun setPlayControlsVisible(isPopTimeShow: Boolean, isScreenClear: Boolean) {

        // isShow is true only when both flags are false. (false,false) shows all controls and
        // restarts the timer; (true,false) hides the main controls and the arrow but keeps back,
        // share and widget; (any,true) is clear-screen, keeping only the ring and circle visible.
        try {
            // Animates the visibility changes below on the root layout.
            TransitionUtil.AutoTransition(binding?.layout)
            val isShow = !isPopTimeShow && !isScreenClear
            if (isShow) {
                scheduleAutoDismiss(false)

            }
            binding?.tvPlayTitle?.isSelected = isShow
            binding?.tvPlayTitle?.viewShow(isShow)
            binding?.tvPlaySubtitle?.viewShow(isShow)
            binding?.tvPlayInfo?.viewShow(isShow)
            binding?.tvPlayCenter?.viewShow(isShow)
            binding?.dotIndicatorPlay?.viewShow(isShow)
            binding?.circleViewPlay?.viewShow(isShow)
            binding?.circularSeekbar?.viewShow(isShow)
            binding?.tvPlayTime?.viewShow(isShow)
            if (isShow) {
                if (!isMeditaion()) {
                    binding?.imgWidgetBookAdd?.viewVisible()
                    // isSelected on the bubble marks it as already dismissed, set by
                    // openWidgetGuide, onBubbleCloseClick and showBubbleIfNeeded, so it is not
                    // brought back once closed.
                    if (!binding?.bubbleMeditationAdd?.isSelected.toBooleanNonNull()) {
                        binding?.bubbleMeditationAdd?.viewVisible()
                    }
                }
                binding?.icPlayShare?.viewVisible()
                binding?.ibtnNavbarBack?.viewVisible()
                binding?.imgPlayArrow?.viewVisible()
            } else {
                binding?.imgPlayArrow?.viewGone()
                if (isScreenClear) {
                    // Both were hidden a few lines above; clear-screen turns them back on so the
                    // progress ring stays visible alone.
                    binding?.circleViewPlay?.viewShow(true)
                    binding?.circularSeekbar?.viewShow(true)
                    binding?.imgWidgetBookAdd?.viewGone()

                    binding?.icPlayShare?.viewGone()
                    binding?.bubbleMeditationAdd?.viewGone()
                    binding?.ibtnNavbarBack?.viewGone()
                }
            }

        } catch (e: Exception) {

        }


    }

    /**
     * On the first focus gain it sets up the bubble, shows the panel at once, requests Bluetooth
     * permission and checks the widget; every focus gain also posts MSG_TO_FINISH.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (!focusHandled) {
                focusHandled = true
                showBubbleIfNeeded()
                // Drops a panel message that may already be queued, such as the two-second one
                // from initPlay, so that message does not show the panel a second time.
                handler.removeMessages(3)
                handler.sendEmptyMessage(3)
                BlueHelper.reqestBluePermiss(this)
                ARouterUtil.getWzhProvider()
                    ?.checkWidgetAdd(
                        "simple-widget-meditation-played-my",
                        "openMeditationGuideConfirmDialog",
                        true
                    )
            }
            eventPost(MessageEvent.MSG_TO_FINISH)
        }
    }

    override fun onResume() {
        super.onResume()
        PermissionManager.getInstance().setType(1)
    }

    override fun onStop() {
        super.onStop()
        AppManager.finishWebActivitieByPath("#/widget")
    }

    /**
     * setIntent is needed because onNew reads the activity's intent; without it the old extras
     * would be parsed again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        onNew()
    }

    /**
     * Always returns true, so back is fully handled here: with BACKSTAGE "0" it toggles the exit
     * popup, otherwise handlePlayExit runs and finishes the screen.
     */
    override fun onBackIntercept(): Boolean {
        if (routeParam?.BACKSTAGE == "0") {
            if (!exitPop.isShowing) {
                UpLogHelper.logPlaygroundIndex(
                    eventKey = "playground_play_page_back",
                    eventName = "学习播放页_返回弹窗",
                    property = upProperty
                )
                exitPop.show()
            } else {
                exitPop.dismiss()
            }
        } else {
            handlePlayExit {
                finish()
            }
        }
        return true
    }

    /**
     * MSG_TO_PLAY_FINISH expects its msg to be a String, shown in a one-button dialog that
     * finishes the screen on confirm; event 600 finishes immediately.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_TO_PLAY_FINISH -> {
                val dialog = DefaultDialog(this).setContent(
                    event.msg as String,
                    "知道了",
                    isOneChose = true
                ) {
                    finish()
                }
                dialog.show()
            }

            600 -> {
                finish()
            }
        }
    }

    /**
     * True while the user drags the seek ring; set in onProgressChanged, cleared in
     * onStopTrackingTouch, and read in MSG_SP_TIME_PROGRESS to skip player updates.
     */
    private var isSeeking = false
    override fun onClick(v: View?) {
        super.onClick(v)

        when (v?.id) {

            R.id.ic_play_share -> {
                UpLogHelper.logPlaygroundIndex(
                    eventKey = "playground_play_subject_page_share_show",
                    eventName = "专题播放页_分享弹窗",
                    property = upProperty
                )
                // Builds the share link from the returned domain plus periodId, parentMeditationId
                // and parentBusinessType; when the app type is 1 a fromSource parameter is
                // appended after a trailing "&".
                mPresenter.shareInfo(routeParam?.meditationId) { bean ->
                    val shareUrl = StringBuilder()
                    shareUrl.append("${bean?.shareDomain}/meditation/index.html?#/playground?")
                    shareUrl.append("periodId=${routeParam?.periodId}&")
                    shareUrl.append("parentMeditationId=${routeParam?.parentMeditationId}&")
                    if (ARouterUtil.getAppType() == 1) {
                        val type = routeParam?.parentBusinessType
                        shareUrl.append("parentBusinessType=${type}&")
                        shareUrl.append("fromSource=app_wzhxl")
                    } else {
                        val type = routeParam?.parentBusinessType
                        shareUrl.append("parentBusinessType=${type}")
                    }

                    val desc =
                        "我正在这里收听「${routeParam?.title}」，感觉超棒，推荐你也试试看！"
                    val shareBean = JsCallShareBean().apply {
                        this.desc = desc
                        this.link = shareUrl.toString()
                        this.title = "推荐你一个「解压助眠」的好工具"
                        // The share image is the square picture of the background currently chosen
                        // in the popup.
                        this.imgUrl =specailPop.currentBgm?.squarePicture
                        this.actionType =bean?.shareTypes
                    }
                    ARouterUtil.getLoginByALiProvider()?.let {
                        provider -> provider.shareWechatDialog(
                            shareBean, this@ActivitySpecialPlay, onShareChoosed = ShareClickLogger(this@ActivitySpecialPlay)
                        )
                    }
                }
            }

            R.id.img_play_arrow -> {
                handler.sendEmptyMessage(3)
            }

            R.id.tv_play_info -> {
                handler.sendEmptyMessage(3)
            }

            // Hides the main controls without entering clear-screen mode.
            R.id.tv_play_count -> {
                setPlayControlsVisible(true, false)
            }

            R.id.tv_play_center -> {
                // tvPlayCenter's selection mirrors isPlaying, as set in update on
                // MSG_OB_PLAY_PAUSE, and that state is what gets passed to the player here.
                ManagePlay.pauseWithBgm(binding?.tvPlayCenter?.isSelected.toBooleanNonNull(), false)
                if (binding?.tvPlayCenter?.isSelected.toBooleanNonNull()) {
                    UpLogHelper.logPlaygroundIndex(
                        eventKey = "playground_play_page_pause",
                        eventName = "专题播放页_暂停按钮",
                        property = upProperty
                    )
                } else {
                    UpLogHelper.logPlaygroundIndex(
                        eventKey = "playground_play_page_play",
                        eventName = "专题播放页_播放按钮",
                        property = upProperty
                    )
                }

            }


        }

    }


    /**
     * Always cancels a pending hide first; false then re-arms it for 5000 ms, while true leaves it
     * cancelled, as during a seek drag.
     */
    fun scheduleAutoDismiss(isDismiss: Boolean) {
        if (handler.hasMessages(2)) {
            handler.removeMessages(2)
        }
        if (!isDismiss) {
            handler.sendEmptyMessageDelayed(2, 5000)
        }
    }


    /**
     * With isByOther, a page already centred is applied directly; otherwise only the pager moves
     * and its onPageSelected applies the page, so it is applied once. E.g. at item 0, selecting 2
     * sets the pager to 2, and onPageSelected(2) calls back with isByOther false and isClick
     * false.
     */
    fun selectBgmPage(position: Int, isByOther: Boolean = true, isClick: Boolean = false) {
        if (isByOther) {
            //判断是否item在中间
            if (binding?.viewpagerPlayBg?.currentItem == position) {
                val bgmBean = bgmList[position]
                binding?.imgPlayCenter?.load(bgmBean.squarePicture)
                specailPop.setOnBgmSelect(bgmBean, specailPop.adapterBg, position, isClick)
            } else {
                binding?.viewpagerPlayBg?.currentItem = position
            }

        } else {
            val bgmBean = bgmList[position]
            binding?.imgPlayCenter?.load(bgmBean.squarePicture)
            specailPop.setOnBgmSelect(bgmBean, specailPop.adapterBg, position, isClick)
        }

    }


    /**
     * Clearing the handler stops a delayed show or hide from touching this screen after destroy;
     * both observer registrations from initViewAndData are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        ManagePlay.release()
        handler.removeCallbacksAndMessages(null)
        ManagePlay.removeObserver(this)
        ManageMeditationDownload.deleteObserver2(this)
    }

    /**
     * Re-posts to the UI thread because the views and the popup adapter are changed here; only
     * MessageEvent arguments are handled.
     */
    override fun update(o: Observable?, arg: Any?) {

        runOnUiThread {
            if (arg is MessageEvent) {
                // The cast runs before the branch, so every handled event must carry a
                // VoiceStateBean.
                val voiceState = arg.msg as VoiceStateBean
                when (arg.what) {
                    MessageEvent.MSG_OB_PLAY_PAUSE -> {
                        binding?.tvPlayCenter?.isSelected = voiceState.isPlaying.toBooleanNonNull()
                        if (binding?.tvPlayCenter?.isSelected.toBooleanNonNull()) {
                            binding?.tvPlayCenter?.setImageResource(R.mipmap.ic_play_playing)
                        } else {
                            binding?.tvPlayCenter?.setImageResource(R.mipmap.ic_play_pause)
                        }
                        specailPop.notifyPlayStatu(binding?.tvPlayCenter?.isSelected.toBooleanNonNull())
                    }

                    /**删除本地文件后重新下载*/
                    MessageEvent.MSG_OB_PLAY_REDOWN -> {
                        toast("正在恢复中，请稍候")

                        // Picks the background or the main period by isBgm, deletes its local
                        // file, clears and stores the path, then asks for a new download; success
                        // comes back as MSG_DL_COMPLETE.
                        val current = if (voiceState.isBgm) specailPop.currentPeriodBg else specailPop.currentPeriod
                        current?.apply {
                            current.filePath?.delete()
                            current.filePath =null
                            BoxManager.getPeriodMeditionBox()?.put(current)
                        }
                        ManageMeditationDownload.getDownloadInfo(current?.periodId, current?.periodId, null, routeParam?.parentMeditationId, PlayErrorHandler(this))
                    }

                    MessageEvent.MSG_OB_PLAY_PAUSE_BGM -> {
                        if (arg.msg is VoiceStateBean) {
                            val playState = arg.msg as VoiceStateBean
                            val isPlaying = playState.isPlaying.toBooleanNonNull()
                            // Finds the popup background row whose bgmId matches the player's
                            // background periodId, marks it playing, selected and downloaded, and
                            // refreshes only that row.
                            val playingBgm = specailPop.adapterBg.data.firstOrNull {
                                it is BgmBean && ManagePlay.backgroundPeriod?.periodId == it.bgmId
                            }
                            if (playingBgm is BgmBean) {
                                LogUtils.logd("MSG_OB_PLAY_PAUSE_BGM ${playState.periodBean?.periodId}==${playingBgm.bgmId} isplay=$isPlaying")
                                playingBgm.isPlaying = isPlaying
                                playingBgm.isSelect = true
                                playingBgm.isDownLoad = true
                                val indexOf = specailPop.adapterBg.data.indexOf(playingBgm)
                                if (indexOf >= 0) {
                                    specailPop.adapterBg.notifyItemChanged(indexOf)
                                }
                            }
                        }
                    }

                    MessageEvent.MSG_SP_COMPLETE -> {
                        val url =
                            "meditation/index.html#/practiceEnd?periodId=${routeParam?.periodId}&meditationId=${routeParam?.meditationId}&parentMeditationId=${routeParam?.parentMeditationId}&parentBusinessType=${routeParam?.parentBusinessType}"
                        // When playback completes, the practice-end web page opens with the route
                        // ids as query parameters.
                        routeParam?.openWebPage(url, this)
                    }

                    MessageEvent.MSG_DL_COMPLETE -> {
                        // The finished download is looked up by its id; if it matches the popup's
                        // background period it is replayed as background (isBgm forced true),
                        // otherwise as the main period.
                        val downloadPeriod =
                            ManageMeditationDownload.listDown[voiceState.downloadId] as PeriodMeditionBean?
                        val current: PeriodMeditionBean?
                        if (downloadPeriod?.periodId == specailPop.currentPeriodBg?.periodId) {
                            current = specailPop.currentPeriodBg
                            voiceState.isBgm = true
                        } else {
                            current = specailPop.currentPeriod
                        }
                        UpLogHelper.logError(
                            "音频播放出错已去重下载成功   ",
                            "40012",
                            "对比旧的 ${current?.periodId}"
                        )
                        ManagePlay.playVoice(current, voiceState.isBgm, routeParam)
                    }

                    MessageEvent.MSG_SP_TIME_MAX -> {
                        voiceState.totalLength?.let {
                            // The ring's max is the total length, so progress and max share the
                            // same units for the time label.
                            binding?.circularSeekbar?.max = it.toLong().toFloat()
                        }
                    }

                    MessageEvent.MSG_SP_TIME_PROGRESS -> {
                        voiceState.currentOffset?.let {
                            val offset = it.toLong()
                            // Skipped while the user drags, so the ring does not jump back under
                            // the finger.
                            if (!isSeeking) {
                                binding?.circularSeekbar?.progress = offset.toFloat()
                                binding?.tvPlayTime?.text =
                                    "${DateUtil.calculatTime(offset)}/${DateUtil.calculatTime(voiceState.totalLength.toLongOrZero())}"
                            }
                        }
                    }

                    MessageEvent.MSG_SP_DETORY -> {
                        finish()
                    }
                }
            }
        }

    }


    /**
     * Source 3 returns early and keeps the previous routeParam. If the player is buffering the
     * same parent meditation (two null ids also match), the screen posts finish events and closes.
     * It then fills missing ids, rebuilds analytics and defers initPlay until the player is ready.
     */
    private fun onNew() {
        if (intent?.getIntExtra(
                "ARouterParamBean_Soure",
                0
            ) == 3
        ) {
            return
        }
        routeParam = intent?.getSerializableExtra(
            "ARouterParamBean"
        ) as? ARouterParamBean
        if (ManagePlay.routerParam?.parentMeditationId == routeParam?.parentMeditationId && ManagePlay.isBuffering) {
            eventPost(MessageEvent.MSG_TO_FINISH)
            eventPost(MessageEvent.MSG_MEDITATION_FINISH)
            finish()
            return
        }
        // Falls back to the item's own values when the parent business type or detail id is
        // missing.
        if (routeParam?.parentBusinessType == null) {
            routeParam?.parentBusinessType = routeParam?.businessType
        }
        if (routeParam?.detailId == null) {
            routeParam?.detailId = routeParam?.meditationId
        }
        upProperty =
            UpPropertyBean().apply {
                periodid = routeParam?.periodId
                parentbusinesstype = routeParam?.parentBusinessType
                parentmeditationid = routeParam?.parentMeditationId
                meditationid = routeParam?.meditationId
                businesstype = routeParam?.businessType
                businessname = routeParam?.title.getEmpty()
            }

        UpLogHelper.logPlaygroundIndex(
            eventKey = "playground_play_page",
            eventName = "专题播放页_访问",
            property = upProperty
        )

        // config is a JSON string; a missing config or missing lists end up as empty lists for
        // initPlay.
        val configBean = routeParam?.config?.fromJson(MarketConfigBean::class.java)
        var periodList = configBean?.periodList
        var bgmList = configBean?.bgmList
        ManagePlay.doOnReady {
            initPlay(bgmList ?: emptyList(), periodList ?: emptyList())
        }
    }


    /**
     * isTheSame means the player is already on this parent meditation. In that case, items
     * matching the player's current and background periods are marked selected and playing and
     * passed to the popup's click listener, so the UI resumes the running session instead of a
     * fresh one.
     */
    internal fun initPlay(bgm: List<BgmBean>, listPeriod: List<PeriodMeditionBean>) {
        var isTheSame = ManagePlay.routerParam?.parentMeditationId == routeParam?.parentMeditationId

        val newBgmList = ArrayList<MultiItemEntity>()
        val newPeriodList = ArrayList<MultiItemEntity>()
        var currentPosition = 0
        this.bgmList.clear()
        this@ActivitySpecialPlay.bgmList.addAll(bgm)
        // Reassigning the same lazily created adapter makes the pager read the refilled bgmList.
        binding?.viewpagerPlayBg?.adapter = viewpagerAdapterBg
        binding?.viewpagerPlayBg?.let { binding?.dotIndicatorPlay?.setViewPager(it) }
        // A single background needs no page dots.
        if (this@ActivitySpecialPlay.bgmList.size == 1) {
            binding?.dotIndicatorPlay?.viewInVisible()
        }
        binding?.tvPlayTitle?.text = routeParam?.title.getEmpty()
        if (isTheSame) {
            listPeriod.forEach { periodItem ->
                val periodId = periodItem.periodId
                // Each period whose id equals the player's current period is marked, and the
                // listener fires for each match.
                periodItem.isSelect = periodId == ManagePlay.currentPeriod?.periodId
                periodItem.isPlaying = periodItem.isSelect
                if(periodItem.isSelect){
                     specailPop.onItemClickListener?.invoke(periodItem)
                }
            }
            bgm.forEachIndexed { index, periodItem ->
                val periodId = periodItem.bgmId
                periodItem.isSelect = periodId == ManagePlay.backgroundPeriod?.periodId
                periodItem.isPlaying = periodItem.isSelect
                if (periodItem.isSelect) {
                    // currentPosition ends at the last matching background index, or stays 0 when
                    // none match.
                    currentPosition = index
                    binding?.imgPlayCenter?.load(periodItem.squarePicture)
                    binding?.viewpagerPlayBg?.setCurrentItem(index)
                    specailPop.setBgColor(periodItem)
                    specailPop.onItemClickListener?.invoke(periodItem)
                }
            }
        }
        newBgmList.addAll(bgm)
        newPeriodList.addAll(listPeriod)

        specailPop.setPeriod(newPeriodList)
        specailPop.setBgm(newBgmList)

        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            initPlayPeriods(
                isSame = isTheSame, listPeriod = listPeriod, position = currentPosition
            )
        }
        // The panel opens two seconds after setup through message 3.
        handler.sendEmptyMessageDelayed(3, 2000)
    }

    private  fun onBackClick(view: View) {
        onLeftFinish()
    }

    private fun onWidgetButtonClick(view: View?) {
        UpLogHelper.logPlaygroundIndex(
            eventKey = "meditation_player_widget_button_click",
            eventName = "冥想馆_音频播放页_小组件按钮_点击",
            property = upProperty
        )
        openWidgetGuide()
    }

    private fun onBubbleClick(view: View?) {
        UpLogHelper.logPlaygroundIndex(
            eventKey = "meditation_player_widget_bubble_click",
            eventName = "冥想馆_音频播放页_气泡提示_点击",
            property = upProperty
        )
        openWidgetGuide()
    }

    /**
     * Stores the flag with commit, so it is written before returning, hides the bubble and marks
     * it dismissed, then asks the provider to install the widget.
     */
    private fun openWidgetGuide() {
        spf.putBoolean("spf_widget_meditation", true).commit()
        binding?.bubbleMeditationAdd?.viewGone()
        binding?.bubbleMeditationAdd?.isSelected = true
        ARouterUtil.getWzhProvider()?.installAppWidget(
            "com.brivonia.wzhxl.ui.appwidget.AppWidgetMeditation",
            this,
            "openMeditationGuideConfirmDialog",
            true
        )
    }

    /**
     * Same dismissal as openWidgetGuide, but without installing the widget.
     */
    private fun onBubbleCloseClick(view: View?) {
        binding?.bubbleMeditationAdd?.viewGone()
        binding?.bubbleMeditationAdd?.isSelected = true
        spf.putBoolean("spf_widget_meditation", true).commit()
        UpLogHelper.logPlaygroundIndex(
            eventKey = "meditation_player_widget_bubble_close",
            eventName = "冥想馆_音频播放页_气泡提示_关闭_点击",
            property = upProperty
        )
    }

    /**
     * Only runs when isMeditaion() is false. A stored flag just marks the bubble dismissed and
     * keeps it hidden; otherwise the show is logged and the bubble made visible.
     */
    private fun showBubbleIfNeeded() {
        if (!isMeditaion()) {
            binding?.imgWidgetBookAdd?.setColorFilter(Color.WHITE)
            val isWidgetBubbleShow = spf.getBoolean("spf_widget_meditation", false)
            if (isWidgetBubbleShow) {
                binding?.bubbleMeditationAdd?.isSelected = true
                return
            }
            UpLogHelper.logPlaygroundIndex(
                eventKey = "meditation_player_widget_bubble_show",
                eventName = "冥想馆_音频播放页_气泡提示_展示",
                property = upProperty
            )
            binding?.bubbleMeditationAdd?.viewVisible()
        }
    }

    override fun hasTitleBar(): Boolean {
        return false
    }


}

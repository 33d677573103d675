/*
 * Drives the audience overlay of a live room. It inflates the live_andience layout and wires its
 * buttons to the hosting BaseLiveActivity. It shows the room state (not started, live, ended,
 * failed entry) from LiveManager.liveInfo. One main-thread Handler, handleHeart, carries all timed
 * work as numbered messages: batched likes, delayed mic and recommend popups, reconnects, the
 * lottery countdown, the draw poll, auto-hiding of finished lotteries and a live-state refresh.
 * Lottery state in LiveManager.liveInfo (currentLotteryDetail, joinLotteryDetail,
 * waitLotteryDetails) is read and changed here, and an H5 fragment in liveH5Frame shows the
 * lottery panel and is told about openings and draws through sendLiveEvent.
 */
package com.brivonia.livelibrary.widget

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import cn.iwgang.countdownview.DynamicConfig
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.LiveAndienceBinding
import com.brivonia.livelibrary.getCurrentRemainTime
import com.brivonia.livelibrary.http.httpLiveService
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.live.BaseLiveActivity
import com.brivonia.livelibrary.live.ULiveActivity
import com.brivonia.livelibrary.showRecommendDialog
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.LiveLotteryOpenBean_
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.clickableNoLine
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getString
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.liveDetail
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.wechatPop
import android.animation.AnimatorListenerAdapter
import app.box.BoxManager
import app.datetime.parseToMillis
import io.objectbox.query.QueryBuilder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Must be created with a BaseLiveActivity as its context, because initView casts the context and
 * throws otherwise. Both constructors run the same setup, and attrs is passed along but not read.
 */
class LiveAndienceView : FrameLayout {

    /**
     * Message codes for handleHeart. The handler also uses bare codes: 2 shows the mic popup, 3
     * the recommend dialog and 4 calls onCountdownEnd. 888 is only ever queued as a marker and has
     * no case.
     */
    companion object {
        const val USER_HANDLE_TIME = 201//抽奖倒计时
        const val USER_HANDLE_OPEN = 203//延迟开奖
        const val USER_REFRESH_UI = 10000
        const val USER_HANDLE_DISMISS = 300//开奖后延迟隐藏
        const val USER_CLICK_LIKE = 1

    }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Likes tapped since the last flush. clickLike caps it at 10, and the USER_CLICK_LIKE case
     * resets it to 0 after sending the batch.
     */
    var clickNum = 0
    /**
     * Counts consecutive server polls in openLottery that found the current lottery not yet drawn.
     * It goes back to 0 only when a draw is seen.
     */
    var drawPollCount = 0
    var mBinding: LiveAndienceBinding? = null
    /**
     * The H5 lottery panel hosted in fra_live_h5. initGifeH5 creates it once, and until then every
     * sendLiveEvent call on it is skipped by the safe call.
     */
    var mBottomH5Fragment: BaseH5Fragment2<*>? = null
    /**
     * Set from the context in initView. Actions that exist only on ULiveActivity check the type
     * before casting.
     */
    var mLiveActivity: BaseLiveActivity? = null
    /**
     * Drop-down pickers for fill and line. Each click on the matching label dismisses the previous
     * popup and builds a new one.
     */
    var mPopFill: LiveChooseDialog? = null
    var mPopLine: LiveChooseDialog? = null
    var TAG = "LiveAndienceView"

    /**
     * The remaining lottery time is treated as milliseconds, and this unit splits it into minutes
     * and seconds for the countdown text.
     */
    val timeUnit: TimeUnit by lazy {
        TimeUnit.MILLISECONDS
    }

    /**
     * The handler is bound to the main looper, so every case runs on the UI thread and may touch
     * views directly. All scheduling in this class goes through this one handler. The hasMessages
     * checks on it are what stop timers from being queued twice.
     */
    @SuppressLint("HandlerLeak")
    var handleHeart: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Sends the batched like count to the activity in one call. clickNum restarts from
                // 0 even when the activity is not a ULiveActivity.
                USER_CLICK_LIKE -> {
                    if (mLiveActivity is ULiveActivity) {
                        (mLiveActivity as ULiveActivity).sendLiveCount(clickNum)
                    }
                    clickNum = 0
                }
                // Shows the mic popup at the bottom of this view. It is sent at once, after 2000
                // ms when a phone leaves landscape, or re-posted at 200 ms by groupChange.
                2 -> {
                    if (mLiveActivity is ULiveActivity) {
                        (mLiveActivity as ULiveActivity).micPop()?.showAtLocationBg(
                            this@LiveAndienceView,
                            Gravity.BOTTOM
                        )
                    }
                }
                // Opens the recommend dialog only when the activity has a recommend list. It
                // follows the same delay rules as code 2.
                3 -> {
                    if (mLiveActivity is ULiveActivity) {
                        (mLiveActivity as ULiveActivity).recommendList
                            ?.let {
                                showRecommendDialog(it, (mLiveActivity as ULiveActivity))
                            }
                    }
                }
                // Queued after 15000 ms by setStateText when the start time has already passed,
                // and at once by onFristEnterFail after a first failed entry.
                4 -> {
                    //开始重连
                    mLiveActivity?.onCountdownEnd()
                }
                USER_HANDLE_TIME -> {
                    // Each tick reads the remaining time afresh. Example: 65,500 ms left gives 1
                    // minute and 65 % 60 = 5 seconds, shown as 01:05. remainTime then drops by
                    // 1000 and the next tick is posted 1000 ms later.
                    val liveInfo = LiveManager.liveInfo
                    if (liveInfo?.currentLotteryDetail != null) {
                        var currentTime = getCurrentRemainTime(LiveManager.liveInfo)
                        if (currentTime > 0) {
                            //倒计时
                            val minutes = timeUnit.toMinutes(currentTime)
                            val seconds = timeUnit.toSeconds(currentTime) % 60
                            var strMin = String.format(Locale.getDefault(), "%02d", minutes)
                            var strSec = String.format(Locale.getDefault(), "%02d", seconds)
                            mBinding?.timeText?.text = "$strMin:$strSec"
                            // In the last second the tick is aligned to the real end. With 600 ms
                            // left, remainTime is set to 0 and the final tick fires after 600 ms,
                            // so the next reading is 0 or less.
                            if (currentTime < 1000) {
                                LiveManager.liveInfo?.currentLotteryDetail?.remainTime = 0
                                sendEmptyMessageDelayed(USER_HANDLE_TIME, currentTime)
                            } else {
                                LiveManager.liveInfo?.currentLotteryDetail?.let {
                                    it.remainTime =
                                        it.remainTime.toLongOrZero() - 1000
                                }
                                sendEmptyMessageDelayed(USER_HANDLE_TIME, 1000)
                            }
                            // The draw check is queued only once per countdown, 5000 ms after the
                            // end. With 65,500 ms left it fires at 70,500 ms, and later ticks see
                            // it pending and leave it alone.
                            if (!hasMessages(USER_HANDLE_OPEN)) {
                                //  延迟开奖
                                sendEmptyMessageDelayed(USER_HANDLE_OPEN, currentTime + 5000)
                            }
                        } else {
                            // No tick is posted on this branch, so the countdown stops. The text
                            // switches to the drawing label unless the drawn label is already
                            // shown.
                            if (mBinding?.timeText?.text != "已开奖") {
                                mBinding?.timeText?.text = "抽奖中"
                            }
                        }
                    }
                }
                // openLottery either polls the server for the result or marks the draw locally.
                USER_HANDLE_OPEN -> {//延迟开奖
                    LogUtils.logd("$TAG USER_HANDLE_OPEN 开奖 ")
                    openLottery()
                }
                // Asks ULiveActivity to refresh the live state. enterRoomFinily queues this 5000
                // ms after entering a room that was already entered.
                USER_REFRESH_UI -> {
                    if (mLiveActivity is ULiveActivity) {
                        (mLiveActivity as ULiveActivity).refreshLiveState()
                    }
                }
                USER_HANDLE_DISMISS -> {
                    LogUtils.logd("$TAG  开奖后，已到30s（绝对时间消失) ")
                    // obj is the lottery passed by notifyOpenLottery or openLottery. It is removed
                    // from waitLotteryDetails by id, and if it is still the current lottery,
                    // currentLotteryDetail is cleared. hideGifView then re-evaluates the icon,
                    // which hides it when no lottery is left.
                    if (msg.obj is LotteryDetailBean) {
                        //绝对时间到了
                        val obj: LotteryDetailBean = msg.obj as LotteryDetailBean
                        val findWhere =
                            LiveManager.liveInfo?.waitLotteryDetails?.find { it.id == obj.id }
                        LiveManager.liveInfo?.waitLotteryDetails?.remove(findWhere)
                        if (obj.id == LiveManager.liveInfo?.currentLotteryDetail?.id) {
                            LiveManager.liveInfo?.currentLotteryDetail = null
                        }
                    }
                    hideGifView(true, 101)
                }
            }
        }
    }

    /**
     * Display style for countdownLive. It is built on first use in setStateText.
     */
    val dynamicConfig: DynamicConfig by lazy(DynamicConfigProvider)

    /**
     * Shows the ended text with a smaller, main-coloured clickable tail that leaves the room
     * through onLeftFinish. LinkMovementMethod is needed for the clickable span to receive taps.
     */
    private fun hasNoBackPlay() {
        //直播结束
        val ss = buildSpannedString {
            appendLine("直播已结束")
            inSpans(AbsoluteSizeSpan(context.sp(14))) {
                append("本场无回放，")
            }
            color(colorRes(R.color.color_main)) {
                inSpans(
                    AbsoluteSizeSpan(context.sp(14)),
                    clickableNoLine {
                        mLiveActivity?.onLeftFinish()
                    }
                ) {
                    append("去看看更多直播>>")
                }
            }
        }
        mBinding?.stateText?.text = ss
        mBinding?.stateText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs once per instance from a constructor. The layout is inflated with a null parent and
     * then added to this FrameLayout, and the binding is made from that inflated root, so every
     * mBinding access below refers to these children.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        mLiveActivity = context as BaseLiveActivity
        val view = LayoutInflater.from(context).inflate(R.layout.live_andience, null)
        this.addView(view)
        mBinding = LiveAndienceBinding.bind(view)

        // The rounded and outlined backgrounds of the overlay controls are set here in code.
        mBinding?.timeText?.toSolidColor(Color.parseColor("#FFE698"), isRound = true)
        mBinding?.lotteryWaitText?.cornerColor(
            colorRes(R.color.alpha_50_black),
            context.dip(30),
            context.dip(30),
            context.dip(30),
            context.dip(30),
            context.dip(1),
            Color.parseColor("#FFE698")
        )
        mBinding?.editText?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        mBinding?.teacherBackground?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        mBinding?.peopleText?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        mBinding?.stateHandleText?.toSolidColor(colorRes(R.color.color_ff6a3e), isRound = true)
        mBinding?.goodIcon?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        mBinding?.fillText?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
        mBinding?.lineText?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)

        // The good animation plays with three repeats. When it ends it is hidden, and the static
        // recommend icon takes its place on a transparent background.
        mBinding?.goodAnimation?.repeatCount = 3
        mBinding?.goodAnimation?.setAnimation(R.raw.ic_live_good)
        mBinding?.goodAnimation?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mBinding?.goodAnimation?.viewGone()
                mBinding?.goodIcon?.setBackgroundColor(colorRes(R.color.transparent))
                mBinding?.goodIcon?.setImageResource(R.mipmap.ic_live_good)
                mBinding?.goodIcon?.viewVisible()
            }
        })
        // Pushes the back button below the status bar. The cast requires backButton to sit in a
        // ConstraintLayout.
        val layoutParams = mBinding?.backButton?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = mLiveActivity?.getStatusBarHeight().toIntOrZero()
        // The gift icon passes itself so clickRedGift can read its selected state as the panel's
        // open flag.
        mBinding?.redGiftButton?.setOnClickListener {
            clickRedGift(it)
        }

        mBinding?.timeText?.setOnClickListener {
            // Tapping the countdown toggles the panel through redGiftButton, so the open/closed state
            // is always read from the icon.
            clickRedGift(mBinding?.redGiftButton!!)
        }
        // Test buttons send an enter notice (false) or a buy notice (true) for the current room
        // through ManageIm.
        mBinding?.testOwnText?.setOnClickListener {
            ManageIm.sendEnterOrBuyNotice(LiveManager.liveInfo, false, mLiveActivity)
        }
        mBinding?.testBuyText?.setOnClickListener {
            ManageIm.sendEnterOrBuyNotice(LiveManager.liveInfo, true, mLiveActivity)
        }
        //线路
        mBinding?.lineText?.setOnClickListener {
            // Any open line popup is dismissed first, so at most one exists. Its callback marks
            // only the chosen position as selected, then plays the room on that line.
            mPopLine?.dismiss()
            this.mPopLine = null
            mPopLine = LiveChooseDialog(
                mLiveActivity!!,
                LiveManager.liveInfo?.listLine
            ) { _: String?, position: Int ->
                LiveManager.liveInfo?.listLine?.forEachIndexed { index, lineBean ->
                    lineBean.isSelect = index == position
                }
                setFillOrLineText()
                // getOrNull skips the pull-url callback when position falls outside the line list.
                LiveManager.liveInfo?.listLine?.getOrNull(position)?.let { LineTextPullUrlCallback(this).invoke(it) }
            }
            // The popup is anchored under the line label, shifted 10 dp left and 10 dp down.
            mPopLine?.showAsDropDown(mBinding?.lineText!!, -context.dip(10), context.dip(10))
        }
        //填充
        mBinding?.fillText?.setOnClickListener {
            // Same pattern as the line picker. The old popup goes first, the chosen fill becomes
            // the only selected entry, the labels refresh, and the chosen item goes to
            // FillTextPullUrlCallback.
            mPopFill?.dismiss()
            this.mPopFill = null
            mPopFill =
                LiveChooseDialog(mLiveActivity!!, LiveManager.liveInfo?.listFill) { _: String?, position: Int ->
                    LiveManager.liveInfo?.listFill?.forEachIndexed { index, fillBean ->
                        fillBean.isSelect = index == position
                    }
                    setFillOrLineText()
                    LiveManager.liveInfo?.listFill?.getOrNull(position)?.let { FillTextPullUrlCallback(this).invoke(it) }
                }
            mPopFill?.showAsDropDown(mBinding?.fillText!!, -context.dip(10), context.dip(10))
        }
        // Layout groups are refreshed after peopleText has been laid out, because post runs after
        // the current layout pass.
        mBinding?.peopleText?.post {
            mLiveActivity?.refreshLayoutGroups()
        }
        // msgButton's selected state is passed as the hide flag to toggleHide, and null counts as
        // false.
        mBinding?.msgButton?.setOnClickListener {
            mLiveActivity?.let { activity ->
                val goodsH = mBinding?.msgButton?.isSelected.toBooleanNonNull()
                activity.toggleHide(goodsH)
            }

        }
        mBinding?.stateHandleText?.setOnClickListener {
            // stateHandleText is selected after a permission failure, and stateText after a second
            // enter failure. In both cases a tap retries entering the room.
            if (it.isSelected || mBinding?.stateText?.isSelected.toBooleanNonNull()) {
                enterRoom()
            } else if (LiveManager.liveInfo?.showStatus == 0) {
            } else if (LiveManager.liveInfo?.showStatus == 1) {
                //直播未开始
                val item = LiveManager.liveInfo ?: return@setOnClickListener
                // Not-started room: this acts only when booking configs exist, and the first
                // config decides. A type "1" config with a value, for a user who has not
                // subscribed, opens a WeChat follow popup with that value. Otherwise a user who
                // has not bought either books the live (sellType 0) or is sent to the live detail
                // page.
                if (item.liveMarketingConfig?.bookingPublicConfigs.isNullOrEmpty()) {
                    return@setOnClickListener
                }
                val configItem = item.liveMarketingConfig?.bookingPublicConfigs?.first()
                var isHasSub = item.haveSubscribePush.toBooleanNonNull()
                if (configItem?.remindType == "1" && !configItem.value.isNullOrEmpty() && !isHasSub) {
                    wechatPop(
                        mLiveActivity!!, "扫码进入公众号\n即可预约开播提醒", configItem.value, "打开微信，关注公众号"
                    ) {
                    }
                } else if (!item.isUserBuy.toBooleanNonNull()) {
                    if (item.sellType.toIntOrZero() == 0) {
                        mLiveActivity?.showLoading("")
                        // The booking request runs through PresenterUtils while loading is shown.
                        // Success goes to BookingSuccessCallback with the room info. An error goes
                        // to BookingErrorCallback and is also shown as a toast.
                        PresenterUtils.asyncError<String?>(
                            httpLiveService.subscribeLive(
                                mapOf("liveConfigId" to item.liveConfigId.getEmpty())
                            ),
                            mLiveActivity
                        ).subscribe(BookingSuccessCallback(item, this)::invoke) { error ->
                            BookingErrorCallback(this).invoke(error)
                            mLiveActivity?.toast(error.message.getEmpty())
                        }
                    } else {
                        // The detail page is opened only when liveConfigId is present, because a
                        // null liveConfigId gives a null jumpUrl.
                        val jumpUrl = item.liveConfigId?.liveDetail(
                            "pageIndex_live_room",
                            true
                        )
                        if (jumpUrl != null) {
                            jumpUrl.jumpUrlWeb(mLiveActivity)
                        }
                    }
                }
            } else if (LiveManager.liveInfo?.showStatus == 3) {
                // Ended room: when businessId counts as true, this opens the course detail page
                // for the linked business, with the live room as the entry point.
                if (LiveManager.liveInfo?.businessId.toBooleanNonNull()) {
                    val url = StringBuilder().append("#/courseDetail?")
                        .append("businessType=${LiveManager.liveInfo?.businessType}")
                        .append("&courseId=${LiveManager.liveInfo?.businessId}")
                        .append("&enter=liveRoom").toString()
                    url.jumpUrlWeb(context)
                }
            }
        }
        // On phones the landscape back button returns to the small screen. On tablets it leaves
        // the room.
        mBinding?.backButtonH?.setOnClickListener {
            if (!DensityUtil.isTabletDevice(it.context)) {
                //切换到小屏
                mLiveActivity?.let { activity -> activity.changeH(false) }

            } else {
                mLiveActivity?.onLeftFinish()
            }
        }
        mBinding?.scaleButton?.setOnClickListener {
            //切换到H屏
            mLiveActivity?.let { activity -> activity.changeH(true) }

        }
        mBinding?.micApplyAnimation?.setOnClickListener {
            onApplyMicClick()
        }
        mBinding?.micBackground?.setOnClickListener {
            onApplyMicClick()

        }
        // Selecting peopleText makes setPeopleText ignore all later updates.
        mBinding?.likeButton?.setOnClickListener {
            //点赞
            mBinding?.peopleText?.isSelected = true
            clickLike()

        }
        // Logs the focus event, hides the panel through toggleHide(true) and then opens the
        // keyboard.
        mBinding?.editText?.setOnClickListener {
            //输入评论
            UpLogHelper.logEvent("live_room_focus_message", "直播间_输入讨论_点击输入框", mLiveActivity?.upPropertyBean)
            mLiveActivity?.toggleHide(true)
            mLiveActivity?.showKeyboard()
        }
        mBinding?.goodIcon?.setOnClickListener {
            UpLogHelper.logClick("live_room_recommend_icon_click", "直播间_推荐按钮_点击", mLiveActivity?.upPropertyBean)
            // From landscape on a phone, the screen is switched back first and the recommend
            // dialog (code 3) waits 2000 ms. groupChange brings a pending code 3 forward to 200 ms
            // once the layout changes. In every other case the dialog shows at once.
            if (mLiveActivity?.isH().toBooleanNonNull()) {
                if (!DensityUtil.isTabletDevice(it.context)) {
                    //切换到小屏
                    mLiveActivity?.changeH(false)
                    handleHeart.sendEmptyMessageDelayed(3, 2000)
                } else {
                    handleHeart.sendEmptyMessage(3)
                }
            } else {
                handleHeart.sendEmptyMessage(3)
            }

        }
        mBinding?.shareButton?.setOnClickListener {
            // The share link points at the live detail H5 page for this room and carries
            // shareDesc, shareTitle and sharePicture from the room info. After sharing, the
            // callback reports interaction codes 8 and 1.
            val liveBean = LiveManager.liveInfo ?: return@setOnClickListener
            val liveId = liveBean.liveConfigId
            //跳转到分享页面
            var link = ApiH5.hostH5 + "#/liveDetail?businessType=10&liveConfigId=$liveId&channelId=283"
            val jsShareBean = JsCallShareBean().apply {
                this.desc = liveBean.shareDesc.getEmpty()
                this.link = link
                this.title = liveBean.shareTitle.getEmpty()
                this.imgUrl = liveBean.sharePicture.getEmpty()
                this.actionType = listOf(1, 2)
            }
            UpLogHelper.logEvent("live_room_share", "直播间_分享", mLiveActivity?.upPropertyBean)
            ARouterUtil.getLoginByALiProvider()
                ?.shareWechatDialog(jsShareBean, mLiveActivity!!) {
                    mLiveActivity?.reportInteraction(8, 1)
                }
        }
        // When the pre-start countdown ends, the activity's onCountdownEnd runs, the same call
        // that message 4 makes.
        mBinding?.countdownLive?.setOnCountdownEndListener {
            mLiveActivity?.onCountdownEnd()
        }
        mBinding?.backButton?.setOnClickListener {
            mLiveActivity?.onLeftFinish()
        }
    }

    /**
     * Removes every pending message, so no countdown, poll, auto-hide or delayed popup runs after
     * the view leaves the window. Nothing in this class restarts them on reattach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handleHeart.removeCallbacksAndMessages(null)
        LogUtils.logd("$TAG  onDetachedFromWindow")
    }

    val backView: View?
        get() = mBinding?.backButton

    /**
     * Runs when the countdown's draw check fires. A user with a record in the current lottery
     * waits for the server's draw. Any other user sees the draw marked locally at once.
     */
    private fun openLottery() {
        var recordWhere = LiveManager.liveInfo?.currentLotteryDetail?.recordList?.firstOrNull {
            it.currentUser.toBooleanNonNull()
        }
        if (recordWhere != null) {
            // openId is captured before the request, so the result is matched to the lottery that
            // was counting down even if currentLotteryDetail changes meanwhile.
            var openId = LiveManager.liveInfo?.currentLotteryDetail?.id
            mLiveActivity?.mPresenter?.queryLotteryList(LiveManager.liveInfo) {
                val mLotteryDetail = it?.firstOrNull {
                    it.id == openId
                }
                // This class treats state "3" as drawn everywhere. On a draw, the text changes,
                // the panel receives live-lottery-end with "1", and the panel is opened.
                if (mLotteryDetail?.lotteryState == "3") {
                    drawPollCount = 0
                    //开奖
                    mBinding?.timeText?.text = "已开奖"
                    mBottomH5Fragment?.sendLiveEvent(
                        LiveManager.liveInfo?.liveConfigId,
                        LiveManager.liveInfo?.currentLotteryDetail?.id,
                        "1",
                        0L,
                        "live-lottery-end"
                    )
                    hideGiftFragment(true)

                } else {
                    LogUtils.logd("$TAG USER_HANDLE_OPEN 后台还没开奖 ")
                    if (LiveManager.liveInfo?.currentLotteryDetail?.id == mLotteryDetail?.id) {
                        drawPollCount += 1
                        // If the same lottery is still current, the server is polled again every
                        // 1000 ms, up to 15 times. After that polling stops with only a log line,
                        // and drawPollCount is reset only when a draw is seen.
                        if (drawPollCount <= 15) {
                            handleHeart.sendEmptyMessageDelayed(USER_HANDLE_OPEN, 1000)
                        } else {
                            LogUtils.logd("$TAG USER_HANDLE_OPEN 后台已延迟15s都还没开奖 ")
                        }
                    }
                }

            }
        } else {
            //本地直接给开奖
            mBinding?.timeText?.text = "已开奖"
            // Local draw: joinLotteryDetail is cleared and lotteryState is set to "3". The icon is
            // then hidden 60000 ms later through USER_HANDLE_DISMISS, and any earlier pending
            // dismiss is replaced.
            LiveManager.liveInfo?.joinLotteryDetail = null
            LiveManager.liveInfo?.currentLotteryDetail?.lotteryState = "3"
            handleHeart.removeMessages(USER_HANDLE_DISMISS)
            val message = Message.obtain()
            message.what = USER_HANDLE_DISMISS
            message.obj = LiveManager.liveInfo?.currentLotteryDetail
            handleHeart.sendMessageDelayed(
                message,
                60000
            )
        }
    }

    /**
     * v is always the gift icon, whose selected state stands for an open panel. With a current
     * lottery, a tap reports the click, sends the remaining seconds with live-lottery-open and
     * toggles the panel. With no current lottery, the first waiting lottery is used instead, with
     * 0 seconds.
     */
    private fun clickRedGift(v: View) {
        if (LiveManager.liveInfo?.currentLotteryDetail != null) {
            //点击抽奖上报
            val upPropertyBean = UpPropertyBean()
            upPropertyBean.liveconfigid = LiveManager.liveInfo?.liveConfigId
            upPropertyBean.lotteryid = LiveManager.liveInfo?.currentLotteryDetail?.id
            UpLogHelper.logClick("live_room_lottery_click", "直播抽奖_抽奖福袋_点击", upPropertyBean)

            // Integer division drops the fraction, so 42,700 ms remaining is sent as 42.
            val s = getCurrentRemainTime(LiveManager.liveInfo) / 1000
            mBottomH5Fragment?.sendLiveEvent(
                LiveManager.liveInfo?.liveConfigId,
                LiveManager.liveInfo?.currentLotteryDetail?.id,
                null,
                s,
                "live-lottery-open"
            )
            // Closing the panel returns here, and only opening goes on to the join check.
            var isVisiable = !v.isSelected
            hideGiftFragment(isVisiable)
            if (!isVisiable) {
                return
            }

            // For join types "3" and "4", opening the panel marks the lottery as joined unless it
            // is already drawn or already has records. A joined lottery of type "4" then makes
            // each clickLike draw.
            if (LiveManager.liveInfo?.currentLotteryDetail?.joinType == "3" || LiveManager.liveInfo?.currentLotteryDetail?.joinType == "4") {
                if (LiveManager.liveInfo?.currentLotteryDetail?.lotteryState == "3"
                    || LiveManager.liveInfo?.currentLotteryDetail?.recordList?.isNotEmpty()
                        ?.equals(true) == true
                ) {
                } else {
                    LiveManager.liveInfo?.joinLotteryDetail =
                        LiveManager.liveInfo?.currentLotteryDetail
                }
            }
        } else {
            // With no current lottery, the panel toggles only if there are waiting lotteries, and
            // nothing happens otherwise.
            if (!LiveManager.liveInfo?.waitLotteryDetails.isNullOrEmpty()) {
                //点击抽奖上报
                val upPropertyBean = UpPropertyBean()
                upPropertyBean.liveconfigid = LiveManager.liveInfo?.liveConfigId
                upPropertyBean.lotteryid = LiveManager.liveInfo?.waitLotteryDetails?.firstOrNull()?.id.getEmpty()
                UpLogHelper.logClick("live_room_lottery_click", "直播抽奖_抽奖福袋_点击", upPropertyBean)

                mBottomH5Fragment?.sendLiveEvent(
                    LiveManager.liveInfo?.liveConfigId,
                    LiveManager.liveInfo?.waitLotteryDetails?.firstOrNull()?.id.getEmpty(),
                    null,
                    0L,
                    "live-lottery-open"
                )
                hideGiftFragment(!v.isSelected)
            }

        }

    }


    /**
     * Schedules the auto-hide for one drawn lottery and does nothing unless it has records and
     * state "3". The delay runs to 60000 ms after endTimeLong on the server clock (local time plus
     * currentTime). Example: end 1,000,000, local 950,000 and offset 20,000 give 1,000,000 −
     * 970,000 + 60,000 = 90,000 ms. A negative result is clamped to 0, so the hide runs at once.
     */
    private fun notifyOpenLottery(lottery: LotteryDetailBean?) {
        if (lottery?.recordList.isNullOrEmpty() || lottery?.lotteryState != "3") {

            return
        }
        val mRecordListLotteryBean =
            lottery?.recordList?.find { it.currentUser.toBooleanNonNull() }


        var endTime = lottery?.endTimeLong
        var timeDistance = endTime.toLongOrZero() - (System.currentTimeMillis() +
            LiveManager.liveInfo?.currentTime.toLongOrZero()) + 60000
        if (timeDistance < 0) {
            timeDistance = 0
        }
        LogUtils.logd(TAG + "  开奖后，60s（绝对时间消失）" + timeDistance)
        // A winner is hidden only after the reward is claimed, so an unclaimed win stays in the
        // list for the waiting label. Non-winners are always scheduled. Each call replaces any
        // pending dismiss, so only the lottery scheduled last keeps its timer.
        if (mRecordListLotteryBean?.winningState.toBooleanNonNull()) {
            if (mRecordListLotteryBean?.rewardState.toBooleanNonNull() && timeDistance >= 0) {
                handleHeart.removeMessages(USER_HANDLE_DISMISS)
                val message = Message.obtain()
                message.what = USER_HANDLE_DISMISS
                message.obj = lottery
                handleHeart.sendMessageDelayed(
                    message,
                    timeDistance
                )

            }
        } else {
            if (timeDistance >= 0) {
                handleHeart.removeMessages(USER_HANDLE_DISMISS)
                val message = Message.obtain()
                message.what = USER_HANDLE_DISMISS
                message.obj = lottery
                handleHeart.sendMessageDelayed(
                    message,
                    timeDistance
                )
            }
        }
    }

    /**
     * Shows or hides the gift icon and countdown and recomputes the waiting label. source tags the
     * caller in the log and selects special cases: 2 also cancels a pending auto-hide, and 60
     * hides all three views at the end, whatever was decided above.
     */
    fun hideGifView(isShow: Boolean, source: Int = 0) {
        LogUtils.logd("$TAG  hideGifView isShow=$isShow  source=$source")

        val liveInfo = LiveManager.liveInfo

        mBinding?.redGiftButton?.viewShow(isShow)
        mBinding?.timeText?.viewShow(isShow)
        if (isShow) {
            var currentTime = getCurrentRemainTime(liveInfo)
            //没抽奖也没待领奖 则直接隐藏
            val waitName =
                liveInfo?.waitLotteryDetails
            // With neither a current lottery nor a waiting one, the three views are hidden.
            if (liveInfo?.waitLotteryDetails.isNullOrEmpty() && liveInfo?.currentLotteryDetail == null) {
                mBinding?.redGiftButton?.viewShow(false)
                mBinding?.timeText?.viewShow(false)
                mBinding?.lotteryWaitText?.viewShow(false)

            }
            //我的中奖未领取文案展示
            val winOpen = if (liveInfo != null) {
                if (waitName != null) {
                    waitName.filter { item ->
                        val currentUserInfo =
                            item.recordList
                        if (currentUserInfo.isNullOrEmpty()) {
                            false
                        } else {
                            val mRecordListLotteryBean1 =
                                currentUserInfo.find { it.currentUser.toBooleanNonNull() }
                            mRecordListLotteryBean1?.winningState.toBooleanNonNull() &&
                                !mRecordListLotteryBean1?.rewardState.toBooleanNonNull()
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }
            mBinding?.lotteryWaitText?.viewShow(!winOpen.isNullOrEmpty())
            if (!winOpen.isNullOrEmpty()) {
                if (winOpen.size > 1) {
                    mBinding?.lotteryWaitText?.text = "待领取x${winOpen.size}"
                } else {
                    mBinding?.lotteryWaitText?.text = "待领取"
                }

            }
            if (source == 2) {
                handleHeart.removeMessages(USER_HANDLE_DISMISS)
            }

            // A running countdown is started only if no tick is already queued, so repeated calls
            // do not speed it up. At zero, the current lottery and every other waiting lottery get
            // their auto-hide scheduled, and the text shows drawn.
            if (currentTime > 0) {
                if (!handleHeart.hasMessages(USER_HANDLE_TIME)) {
                    handleHeart.sendEmptyMessage(USER_HANDLE_TIME)
                }
            } else {
                //已开奖  倒计时为0
                if (liveInfo?.currentLotteryDetail != null) {
                    notifyOpenLottery(liveInfo?.currentLotteryDetail)
                }
                liveInfo?.waitLotteryDetails?.forEach {
                    if (it.id != liveInfo?.currentLotteryDetail?.id) {
                        notifyOpenLottery(it)
                    }
                }
                mBinding?.timeText?.text = "已开奖"

            }

        } else {
            // Hiding the icon also hides the waiting label.
            mBinding?.lotteryWaitText?.viewShow(isShow)
        }
        if (source == 60) {
            mBinding?.lotteryWaitText?.viewShow(false)
            mBinding?.redGiftButton?.viewShow(false)
            mBinding?.timeText?.viewShow(false)

        }
    }

    /**
     * Batches likes. Each tap below 10 adds one and restarts the 2000 ms flush, and the 10th tap
     * flushes at once. Example: taps at 0, 500 and 900 ms send 3 at 2900 ms. Taps made while
     * clickNum is 10 are not counted, but every tap is reported, and a joined type "4" lottery is
     * drawn on each tap.
     */
    fun clickLike() {
        if (clickNum < 10) {
            clickNum += 1
            if (clickNum == 10) {
                handleHeart.removeMessages(USER_CLICK_LIKE)
                handleHeart.sendEmptyMessage(USER_CLICK_LIKE)
            } else if (handleHeart.hasMessages(USER_CLICK_LIKE)) {
                handleHeart.removeMessages(USER_CLICK_LIKE)
                handleHeart.sendEmptyMessageDelayed(USER_CLICK_LIKE, 2000)
            } else {
                handleHeart.sendEmptyMessageDelayed(USER_CLICK_LIKE, 2000)
            }

        }
        //点赞上报
        mLiveActivity?.reportInteraction(1, 1)
        val joinLotteryDetail = LiveManager.liveInfo?.joinLotteryDetail
        if (joinLotteryDetail?.joinType == "4") {
            (mLiveActivity as? ULiveActivity)?.drawLottery()
        }
    }

    /**
     * Fits the overlay to landscape (isH) or portrait. The avatar is shown, with a tighter left
     * padding, either when a signature exists and positionNum is 1, or when there is none and
     * exactly one lecturer; && binds before ||.
     */
    fun groupChange(isH: Boolean, positionNum: Int, landscape: Boolean) {
        if (LiveManager.liveSig != null && positionNum == 1 || LiveManager.liveSig == null && (LiveManager.liveInfo?.liveLecturerList?.size.toIntOrZero() == 1)) {
            mBinding?.teacherText?.setPadding(
                context.dip(8),
                context.dip(5),
                context.dip(12),
                context.dip(5)
            )
            mBinding?.liveAvatar?.stroke(context.dip(1), context.dip(50), Color.WHITE)
            mBinding?.liveAvatar?.viewVisible()
        } else {
            mBinding?.teacherText?.setPadding(
                context.dip(12),
                context.dip(5),
                context.dip(12),
                context.dip(5)
            )
            mBinding?.liveAvatar?.viewGone()
        }

        val paramsComment =
            mBinding?.msgButton?.layoutParams as ConstraintLayout.LayoutParams
        val buttonLayoutParams =
            mBinding?.likeButton?.layoutParams as ConstraintLayout.LayoutParams
        val editLayoutParams =
            mBinding?.editText?.layoutParams as ConstraintLayout.LayoutParams
        viewTreeObserver.dispatchOnGlobalLayout()
        // Landscape gives the input a fixed 200 dp size with its right constraint cleared (-1),
        // and widens the side margins. Portrait sets width 0, so the input stretches up to
        // img_live_mic_bg.
        if (isH) {
            editLayoutParams.width = context.dip(200)
            editLayoutParams.rightToLeft = -1

            mBinding?.editText?.height = context.dip(200)
            paramsComment.leftMargin = context.dip(60)
            buttonLayoutParams.rightMargin = context.dip(60)
            paramsComment.bottomMargin = context.dip(23)
        } else {
            editLayoutParams.width = 0
            editLayoutParams.rightToLeft = R.id.img_live_mic_bg
            paramsComment.leftMargin = context.dip(12)
            paramsComment.bottomMargin = context.dip(42)
            buttonLayoutParams.rightMargin = context.dip(12)
            mBinding?.editText?.height = 0
        }
        mBinding?.likeButton?.layoutParams = buttonLayoutParams
        mBinding?.editText?.layoutParams = editLayoutParams

        //非平板设备才显示放大按钮
        if (!DensityUtil.isTabletDevice(context)) {
            // In portrait, scaleButton is left as it was when positionNum is 1.
            if (landscape) {
                mBinding?.scaleButton?.viewShow(!isH)
            } else {
                if (positionNum != 1) {
                    mBinding?.scaleButton?.viewShow(!isH)
                }
            }
        }
        mBinding?.backButtonH?.viewShow(isH)
        mBinding?.backButton?.viewShow(!isH)
        mBinding?.funLayout?.viewShow(!isH)
        mBinding?.peopleText?.viewShow(!isH)
        // A mic or recommend popup still waiting on a rotation is moved to 200 ms, so it appears
        // soon after the new layout.
        if (handleHeart.hasMessages(2)) {
            handleHeart.removeMessages(2)
            handleHeart.sendEmptyMessageDelayed(2, 200)
        }
        if (handleHeart.hasMessages(3)) {
            handleHeart.removeMessages(3)
            handleHeart.sendEmptyMessageDelayed(3, 200)
        }
    }

    /**
     * redGiftButton's selected state mirrors whether the H5 lottery panel is open. The floating icon
     * is shown only while the panel is closed.
     */
    fun hideGiftFragment(isShow: Boolean) {
        mBinding?.redGiftButton?.isSelected = isShow
        mBinding?.liveH5Frame?.viewShow(isShow)
        // hideGifView(true) also restarts the countdown or schedules auto-hides, so closing the
        // panel brings the icon back in its current lottery state.
        hideGifView(!isShow, 102)
    }

    /**
     * Adds the lottery H5 page for this room into fra_live_h5 once, and later calls do nothing
     * while mBottomH5Fragment is set. The commit runs synchronously, so the fragment exists on
     * return. Any exception, including a null fragment from the router, is shown as a toast.
     */
    fun initGifeH5() {
        if (mBinding?.liveH5Frame != null) {
            try {
                val transaction = mLiveActivity?.supportFragmentManager?.beginTransaction()
                val h5Url = (ApiH5.HOST_H5 +
                    "#/liveLottery?businessType=10&businessId=" + LiveManager.liveInfo?.liveConfigId
                )
                if (mBottomH5Fragment == null) {
                    val fragment = ARouterUtil.getRouterConfig()?.createH5Fragment(H5ParamBean().apply {
                        url = h5Url
                        source = 1200
                        immersive = 1
                        bgcolor = 0
                    })
                    mBottomH5Fragment = fragment
                    transaction?.replace(R.id.fra_live_h5, fragment!!)?.commitNowAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.toastException("mBottomH5Fragment")
            }
        }
    }

    /**
     * First resets the video, countdown, state layout, state button and line/fill pickers to
     * hidden. It then shows what showStatus calls for: 1 not started, 2 live, 3 ended. 0 or null
     * leaves everything hidden.
     */
    fun setStateText(liveinfoBean: LiveinfoBean? = null, countdown: Boolean = false) {
        //默认全部隐藏
        mLiveActivity?.binding?.liveVideo?.viewGone()
        mBinding?.countLayout?.viewGone()
        mBinding?.stateLayout?.viewGone()
        mBinding?.stateHandleText?.viewGone()
        switchLineOrFillVisiable()

        when (liveinfoBean?.showStatus) {
            0 -> {

            }
            1 -> {
                //直播未开始
                mBinding?.stateLayout?.viewVisible()
                mBinding?.stateHandleText?.viewVisible()
                // startTime is parsed with an English month-name pattern, so the server text must
                // match it.
                var startTime = liveinfoBean.startTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:m:s aa", Locale.ENGLISH))
                // 开始时间 - 当前服务器时间
                val lastTime = startTime - (System.currentTimeMillis() + liveinfoBean.currentTime.toLongOrZero())
                LogUtils.logd("timeNow $startTime  startTime=${liveinfoBean.startTime}   lastTime=$lastTime")
                // lastTime is the start time minus the server clock (local plus currentTime).
                // Example: start 1,000,000, local 900,000, offset 40,000 gives 60,000 ms of
                // countdown, after which countdownLive calls reconnectLive. If the start has
                // already passed, a reconnect is tried after 15 s instead.
                if (lastTime > 0) {
                    mBinding?.countLayout?.viewVisible()
                    mBinding?.countdownLive?.dynamicShow(dynamicConfig)
                    mBinding?.countdownLive?.start(lastTime)
                } else {
                    handleHeart.sendEmptyMessageDelayed(4, 15000)
                }
                // Sets the state button to a subscribe prompt or the booking count for the
                // not-started room.
                liveinfoBean.updateBooking()
            }
            2 -> {
                //直播中
                mLiveActivity?.binding?.liveVideo?.viewVisible()
                // streamStatus 1 means there is a stream to play. Without liveSig, the pickers
                // appear and the room is entered. With one, entry is retried only when the live
                // has not started and no 888 marker is pending, and the marker blocks another try
                // for 2000 ms. 5, 0 and 2 show a waiting state, and any other value counts as a
                // failed entry.
                when (liveinfoBean.streamStatus) {
                    1 -> {
                        setFillOrLineText()
                        if (LiveManager.liveSig == null) {
                            switchLineOrFillVisiable(true)
                            enterRoom()
                        } else {
                            //非播放中
                            if (!LiveManager.isStarted.toBooleanNonNull() && !handleHeart.hasMessages(
                                    888
                                )
                            ) {
                                handleHeart.sendEmptyMessageDelayed(888, 2000)
                                enterRoom()
                            }
                        }
                    }
                    5, 0 -> {
                        (mLiveActivity as? ULiveActivity)?.showStreamWaiting()
                    }
                    2 -> {
                        (mLiveActivity as? ULiveActivity)?.showStreamWaiting()
                    }

                    else -> {
                        onFristEnterFail()
                    }
                }
            }

            3 -> {
                //直播结束
                mBinding?.stateLayout?.viewVisible()
                // The playback text depends on the first finish config that has havePlayback set.
                // The ended room then drops all lottery state, closes the panel and pauses the
                // stream.
                var config = mLiveActivity?.liveInfo?.liveMarketingConfig
                if (!config?.finishPublicConfigs.isNullOrEmpty()) {
                    val havePlayback =
                        config?.finishPublicConfigs?.find { it.havePlayback != null }?.havePlayback
                    if (havePlayback.toBooleanNonNull()) {
                        if (liveinfoBean.businessId.toBooleanNonNull()) {
                            mBinding?.stateHandleText?.viewVisible()
                            mBinding?.stateText?.text = getString(R.string.text_live_back)
                            mBinding?.stateHandleText?.text = getString(R.string.text_live_on_btn)
                        } else {
                            mBinding?.stateText?.text = getString(R.string.text_live_back_nocreate)
                        }
                    } else {
                        hasNoBackPlay()
                    }
                } else {
                    hasNoBackPlay()
                }

                mLiveActivity?.liveInfo?.currentLotteryDetail = null
                mLiveActivity?.liveInfo?.joinLotteryDetail = null
                mLiveActivity?.liveInfo?.waitLotteryDetails?.clear()
                (mLiveActivity?.liveInfo?.lotteryList as? MutableList)?.clear()
                hideGiftFragment(false)
                LiveManager.pauseLive()
            }
        }
    }

    /**
     * Sets the state button for a not-started room from the first booking config. It shows a
     * subscribe label when the user has not subscribed and the config is type "1" with a value,
     * and otherwise the booking count with an orange outline and text. Nothing changes when there
     * are no booking configs.
     */
    internal fun LiveinfoBean.updateBooking() {

        if (!liveMarketingConfig?.bookingPublicConfigs.isNullOrEmpty()) {
            val configItem = liveMarketingConfig?.bookingPublicConfigs?.first()
            var isHasSub = haveSubscribePush.toBooleanNonNull()
            if (!isHasSub && configItem?.remindType == "1" && !configItem.value.isNullOrEmpty()) {
                mBinding?.stateHandleText?.text =
                    getString(R.string.text_live_su_btn)
            } else {
                //预约人数
                mBinding?.stateHandleText?.text =
                    "${StringUtil.getMillString(bookingCount.toLongOrZero())}人已预约"
                mBinding?.stateHandleText?.apply {

                    val dip = context.dip(1)
                    stroke(dip, context.dip(50), colorRes(R.color.color_ff6a3e))

                }
                mBinding?.stateHandleText?.setTextColor(colorRes(R.color.color_ff6a3e))
            }
        }
    }

    /**
     * Appends the failure to the imError log, shows a toast and selects stateHandleText, so the
     * next tap on it calls enterRoom again.
     */
    internal fun permissError() {
        mLiveActivity?.binding?.imError?.text =
            "${mLiveActivity?.binding?.imError?.text}授权失败\n"
        mLiveActivity?.toast(
            "观看直播功能需要获取相关权限"
        )
        mBinding?.stateHandleText?.viewVisible()
        mBinding?.stateLayout?.viewVisible()
        mBinding?.stateHandleText?.isSelected = true
        mBinding?.stateHandleText?.text = "申请权限"
        mBinding?.stateText?.text =
            "如无法调起权限申请，请手动到设置-->应用管理\n授予权限"
    }

    /**
     * Handles the panel's watched callback, and only for the current room. A refresh is fetched
     * when the lottery is not drawn or the user won without claiming. Either way hideGifView runs
     * with source 60, which ends with the icon, countdown and waiting label hidden. A lottery id
     * not found in lotteryList counts as not drawn.
     */
    fun onLotteryWatched(jsCallBean: JsCallParamsBean?) {
        var mLotteryDetailBean: LotteryDetailBean? = null
        if (jsCallBean?.liveConfigId == LiveManager.liveInfo?.liveConfigId) {
            mLotteryDetailBean = LiveManager.liveInfo?.lotteryList?.find {
                it.id == jsCallBean?.lotteryConfigId
            }
            //是否刷新抽奖列表
            var isRefresh = mLotteryDetailBean?.lotteryState != "3"
            //是否展示未领取
            var isReward = false
            if (!mLotteryDetailBean?.recordList.isNullOrEmpty()) {
                var currentUser =
                    mLotteryDetailBean?.recordList?.find {
                        it.currentUser.toBooleanNonNull()
                    }
                if (currentUser?.winningState.toBooleanNonNull()) {
                    //已中奖 未领奖
                    isReward = !currentUser?.rewardState.toBooleanNonNull()
                }
            }
            if (isRefresh || isReward) {
                mLiveActivity?.mPresenter?.refreshLottery(LiveManager.liveInfo) {
                    LogUtils.logd("$TAG  onLotteryWatched 2 isRefresh=$isRefresh  isReward=$isReward  ")
                    hideGifView(true, 60)
                }

            } else {
                hideGifView(true, 60)
            }
        }

    }

    /**
     * Works only once the live has started, and shows a toast otherwise. The click is reported
     * with status "2" when connected, "1" when the mic is on and "0" otherwise. The mic popup
     * (code 2) then follows, after 2000 ms when a phone first leaves landscape.
     */
    open fun onApplyMicClick() {
        if (LiveManager.isStarted) {
            //上报
            val upPropertyBean = UpPropertyBean()
            if (mLiveActivity is ULiveActivity) {
                upPropertyBean.status =
                    if ((mLiveActivity as ULiveActivity).connected) {
                        "2"
                    } else {
                        if ((mLiveActivity as ULiveActivity).micOn) "1" else "0"
                    }
                upPropertyBean.liveconfigid =
                    mLiveActivity?.liveConfigId
                upPropertyBean.enter = mLiveActivity?.upPropertyBean?.enter
            }

            UpLogHelper.logClick("live_room_interaction_icon_click", "直播间_连线按钮_点击", upPropertyBean)
            if (mLiveActivity?.isH().toBooleanNonNull()) {
                if (!DensityUtil.isTabletDevice(mLiveActivity!!)) {
                    //切换到小屏
                    mLiveActivity?.changeH(false)
                    handleHeart.sendEmptyMessageDelayed(
                        2,
                        2000
                    )
                } else {
                    handleHeart.sendEmptyMessage(2)
                }
            } else {
                handleHeart.sendEmptyMessage(2)
            }
        } else {
            mLiveActivity?.toast(mLiveActivity?.getString(R.string.toast_line_on).getEmpty())
        }
    }

    /**
     * When the room has a lastLotteryDetail and a stored LiveLotteryOpenBean exists for this room
     * and the cached user, this reopens the panel and sends live-lottery-end with "0". Both keys
     * are matched case-insensitively.
     */
    fun showLastLottery(mLiveinfoBean: LiveinfoBean?) {
        //是否有关闭的抽奖 弹窗
        val lastLotteryDetail = mLiveinfoBean?.lastLotteryDetail
        if (lastLotteryDetail != null) {
            val order = QueryBuilder.StringOrder.CASE_INSENSITIVE
            var mLiveLotteryOpenBean = BoxManager.getLiveLotteryOpenBox()?.query()
                ?.equal(LiveLotteryOpenBean_.liveConfigId, mLiveinfoBean.liveConfigId.getEmpty(), order)
                ?.and()
                ?.equal(LiveLotteryOpenBean_.userkey, UserInfoCache.getCachedUser()?.userKey.getEmpty(), order)
                ?.build()
                ?.find()
            if (!mLiveLotteryOpenBean.isNullOrEmpty()) {
                hideGiftFragment(true)
                mBottomH5Fragment?.sendLiveEvent(
                    mLiveinfoBean.liveConfigId,
                    mLiveinfoBean.lastLotteryDetail?.id,
                    "0",
                    0L,
                    "live-lottery-end"
                )
            }


        }
    }

    /**
     * Final step of entering the room. The loading indicator is shown only on a first entry: not
     * started, no pullCount and not yet entered. After LiveManager.initLive, a room already
     * entered gets one state refresh queued 5000 ms later, which replaces any pending one.
     */
    internal fun enterRoomFinily() {
        mBinding?.stateLayout?.viewGone()
        if (!LiveManager.isStarted && !LiveManager.liveInfo?.pullCount.toBooleanNonNull() && !LiveManager.liveInfo?.hasEnterLive.toBooleanNonNull()) {
            mLiveActivity?.showLoading("")
        }
        mLiveActivity?.binding?.imError?.text =
            "${mLiveActivity?.binding?.imError?.text}开始进入直播间\n"

        (mLiveActivity as? ULiveActivity)?.resetFillMode()
        LiveManager.initLive(LiveManager.liveInfo)
        if (LiveManager.liveInfo?.hasEnterLive.toBooleanNonNull()) {
            //在直播中就开始轮询
            handleHeart.removeMessages(USER_REFRESH_UI)
            handleHeart.sendEmptyMessageDelayed(USER_REFRESH_UI, 5000)
        }
    }

    /**
     * isSuccess shows the mic animation on a round, translucent background. Failure shows the
     * static contact icon with no background. With isVisiable false the button is only hidden and
     * keeps its look.
     */
    fun onSwitchRole(isSuccess: Boolean, isVisiable: Boolean = true) {
        if (isVisiable) {
            if (isSuccess) {
                mBinding?.micBackground?.setImageResource(0)
                mBinding?.micApplyAnimation?.viewVisible()
                mBinding?.micBackground?.toSolidColor(colorRes(R.color.alpha_30_black), isRound = true)
            } else {
                mBinding?.micApplyAnimation?.viewGone()
                mBinding?.micBackground?.setImageResource(R.mipmap.ic_live_mic_contact)
                mBinding?.micBackground?.setBackgroundColor(0)
            }
        }
        mBinding?.micBackground?.viewShow(isVisiable)
    }

    /**
     * The recommend icon and its animation are shown or hidden together.
     */
    fun onGoodListVisiable(nullOrEmpty: Boolean) {
        mBinding?.goodIcon?.viewShow(!nullOrEmpty)
        mBinding?.goodAnimation?.viewShow(!nullOrEmpty)
    }

    fun playAnimation() {
        mBinding?.goodAnimation?.playAnimation()
    }

    /**
     * Hides the line and fill pickers when playback moves to RTC.
     */
    fun onSwitchToRTC() {
        switchLineOrFillVisiable(false)
    }

    fun scaleGo() {
        mBinding?.scaleButton?.viewGone()
    }

    /**
     * Each label shows the name of the first entry marked isSelect in its list, as set by the
     * picker callbacks.
     */
    fun setFillOrLineText() {
        var line = LiveManager.liveInfo?.listLine?.firstOrNull { it.isSelect }

        var fill = LiveManager.liveInfo?.listFill?.firstOrNull { it.isSelect }

        mBinding?.lineText?.text = line?.name.getEmpty()
        mBinding?.fillText?.text = fill?.name.getEmpty()
    }

    /**
     * The fill picker appears only when there is more than one fill option, while the line picker
     * follows isShow alone.
     */
    private fun switchLineOrFillVisiable(isShow: Boolean = false) {
        mBinding?.lineText?.viewShow(isShow)
        if (isShow) {
            mBinding?.fillText?.viewShow(LiveManager.liveInfo?.listFill?.size.toIntOrZero() > 1)
        } else {
            mBinding?.fillText?.viewShow(isShow)
        }
    }

    fun setHintText(text: String) {
        mBinding?.editText?.text = text
    }

    fun onFristEnterFail() {
        mBinding?.stateLayout?.viewVisible()
        // The first failure marks downText selected and asks for a reconnect at once. A second
        // failure shows the end text and selects stateText, so the state button retries
        // enterRoom.
        if (mBinding?.downText?.isSelected.toBooleanNonNull()) {
            mBinding?.stateText?.text = getString(R.string.text_live_end_back)
            mBinding?.stateText?.isSelected = true
            mBinding?.stateHandleText?.text = getString(R.string.text_live_on_btn)
        } else {
            mBinding?.downText?.isSelected = true
            mBinding?.stateText?.text = getString(R.string.text_live_end)
            handleHeart.sendEmptyMessage(4)
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed. Without liveSig the room is
     * entered directly. With one, audio permission is asked first and entry waits for the grant,
     * and isMic opens the mic popup right after a granted entry.
     */
    fun enterRoom(source: Int = 0, isMic: Boolean = false) {
        if (!mLiveActivity!!.isFinishing && !mLiveActivity!!.isDestroyed) {
            if (LiveManager.liveSig == null) {
                enterRoomFinily()
            } else {
                mLiveActivity?.getAudioPermission(
                    false,
                    "为确保直播连麦对谈声音顺畅，建议您同意并开启",
                    null,
                    true
                ) { granted, _ ->
                    //权限回调
                    if (granted) {
                        enterRoomFinily()
                        if (isMic) {
                            onApplyMicClick()
                        }
                    } else {
                        // A denial selects stateHandleText, so a tap on it retries enterRoom and the
                        // permission request.
                        permissError()
                    }
                }
            }
        }
    }

    /**
     * Ignored once the like button has selected peopleText, so the text stops updating after the
     * first like.
     */
    fun setPeopleText(text: String?) {
        if (!mBinding?.peopleText?.isSelected.toBooleanNonNull()) {
            mBinding?.peopleText?.text = text.getEmpty()
        }
    }

    /**
     * The lecturer avatar is reloaded from lecturerAvatar on each call.
     */
    fun setTeacherText(text: String?) {
        mBinding?.teacherText?.text = text.getEmpty()
        mBinding?.liveAvatar?.loadCircle(LiveManager.liveInfo?.lecturerAvatar)

    }

}

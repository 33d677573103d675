/*
 * Runs the viewer side of a live room. It reacts to room and IM events that LiveManager delivers
 * through the Observable update callback, handles the viewer's request to go on mic (apply, wait,
 * join as anchor, hang up), shows lotteries and recommended goods, and lays out lecturer video
 * views. Mic state is held in three flags: micOn (an application is pending), waitingForMic (a sig
 * was fetched and the role switch is running) and connected (on mic). These are read together with
 * LiveManager.liveSig, which is non-null in link mode and null in event mode. The usual path runs
 * from micPop to an IM "liveInteraction" type 3 message, then onInteractionOne, startAnchorSession
 * and MSG_LIVE_SWITCHROLE, which either sets connected or falls back through micOffline. Leaving
 * the room goes through exitLiveOnLine, which ends or cancels the interaction on the server before
 * calling exitLive.
 */
package com.brivonia.livelibrary.live

import android.graphics.Color
import android.os.Message
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.DialogLiveMicBinding
import com.brivonia.livelibrary.databinding.DialogLiveMicWaitBinding
import com.brivonia.livelibrary.getCurrentRemainTime
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.brivonia.livelibrary.model.LiveUserBean
import com.brivonia.livelibrary.widget.LiveAndienceView
import com.brivonia.livelibrary.widget.LiveDialog
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.LiveLecturerBean
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.getAudioPermission
import com.melrenia.des.utils.getString
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.util.Observable
import kotlin.jvm.internal.Ref

/**
 * Registered with ARouter under this path so it can be opened by path string, and left open so
 * subclasses can extend it.
 */
@Route(path = "/live/ULiveActivity")
open class ULiveActivity : BaseLiveActivity() {


    /**
     * True while the viewer's mic application is waiting for an answer; micPop uses it to choose
     * the waiting popup over the apply popup. It is set by the onUserApplyClick callback and
     * cleared by startAnchorSession, cancelling, micOffline and exitLiveOnLine.
     */
    var micOn = false
    /**
     * True once the viewer is on mic. Only this class writes it; the failure branch of
     * MSG_LIVE_SWITCHROLE sets it to true just before micOffline so that micOffline runs its full
     * server and view teardown.
     */
    var connected = false
        private set
    /**
     * Set when a sig fetch for going on mic starts and cleared by the MSG_LIVE_SWITCHROLE result
     * or by micOffline. While it is set, onInteractionOne starts no second session,
     * lecturerPreView leaves the local flags alone, and onLiveMessage logs in with the sig after
     * entering the room.
     */
    private var waitingForMic = false

    /**
     * Cache of recommended goods used by refreshGoods; it is replaced as a whole when a lookup
     * misses.
     */
    var recommendList: List<LiveRecommendBean>? = null
    /**
     * Handles an accepted interaction by marking its status "2". For the current user it closes
     * the mic popup, fetches a user sig and starts an anchor session with source 1000, passing as
     * isMic the negation of interactType read as a boolean. For anyone else it only updates the
     * mic state, and only when no sig is held, that is outside link mode.
     */
    fun onInteractionOne(liveInteractionBean: LiveInteractionBean) {
        liveInteractionBean.status = "2"
        LogUtils.logd("$TAG 是否是本人： ${liveInteractionBean.userKey == currentUserId}")
        if (liveInteractionBean.userKey == currentUserId) {//同意连麦邀请
            micPopup?.dismiss()
            // Guards against the same acceptance arriving twice through IM and starting a second
            // sig fetch and room switch.
            if (!waitingForMic) {
                waitingForMic = true
                mPresenter.fetchTxUserSig(liveConfigId.empty) {
                    LogUtils.logd("$TAG 是否是本人： ${it.toJson()}")
                    startAnchorSession(it, 1000, liveInteractionBean.interactType.toBooleanNonNull().not())
                }
            }
        } else {//其他人同意连麦
            if (LiveManager.liveSig == null) {
                updateMicState(true, liveInteractionBean)
            }
        }
    }

    /**
     * Logs the click, then asks for audio permission; if the permission is denied, the popup stays
     * open. Once granted, the popup closes and the application is sent with interactType "0" by
     * default or "1" from the video button. The callback sets micOn, so the next micPop shows the
     * waiting popup with its cancel button.
     */
    private fun onUserApplyClick(pop: BasePopupWindow, interactType: String = "0") {
        UpLogHelper.logLiveRoomUpLog("live_room_interaction_apply", "直播间_连线_点击申请", upPropertyBean)
        getAudioPermission(false, "为确保直播连麦对谈声音顺畅，建议您同意并开启", null, true) { granted, _ ->
            if (!granted) return@getAudioPermission
            pop.dismiss()
            mPresenter.userApplyInteraction(liveConfigId, interactType) {
                micOn = true
            }
        }
    }

    /**
     * Looks up recommendId in the cached list and shows that item directly on a hit. On a miss
     * (including a null id or an empty cache) it refetches and replaces the list, then picks the
     * item by id, or, when the id is empty, the first item with realTimeDisplay set, and also
     * tells the audience view whether the list is empty. The goods card is shown only when
     * liveWord.dismiss for that id returns true. Example: initViewAndData passes null, so the
     * first call always fetches and shows the real-time item.
     */
    private fun refreshGoods(recommendId: String?, upPropertyBean: UpPropertyBean?) {
        val localBean = recommendList?.firstOrNull { recommendId == it.id }
        if (localBean == null) {
            mPresenter.fetchRecommendBizList(liveConfigId, upPropertyBean) {
                recommendList = it
                val bean = if (recommendId.isNullOrEmpty().not()) {
                    recommendList?.firstOrNull { recommendId == it.id }
                } else {
                    binding?.liveAudience?.onGoodListVisiable(it.isNullOrEmpty())
                    recommendList?.firstOrNull { it.realTimeDisplay.toBooleanNonNull() }
                }
                if (bean != null) {
                    // Jumps requested from the goods card go through handleRouterJump.
                    if (binding?.liveWord?.dismiss(bean.id).toBooleanNonNull())
                        binding?.liveWord?.onGoodShow(bean, this) { isToOpenPermiss, isFinish, aRouterBean ->
                            handleRouterJump(isToOpenPermiss, isFinish, aRouterBean)
                        }
                }
            }
        } else {
            if (binding?.liveWord?.dismiss(localBean.id).toBooleanNonNull())
                binding?.liveWord?.onGoodShow(localBean, this) { isToOpenPermiss, isFinish, it ->
                    handleRouterJump(isToOpenPermiss, isFinish, it)
                }
        }
    }


    /**
     * Observer callback for LiveManager, which initViewAndData registers. All work is posted
     * through runOnUiThread, and the base class handles each event before the dispatch on
     * MessageEvent.what below.
     */
    override fun update(o: Observable?, arg: Any?) {
        runOnUiThread {
            super.update(o, arg)
            if (arg is MessageEvent) {
                when (arg.what) {
                    //收到互动直播间集合信息
                    MessageEvent.MSG_LIVE_USER_MSG -> {
                        val user = arg.msg as LiveUserBean?
                        val element = user?.msgInfoBean
                        val type = element?.type
                        val name = element?.name
                        LogUtils.logd("$TAG LiveManage  MSG_LIVE_USER_MSG $type name=$name")
                        // Messages of type 1520 or 1530 become chat tips without any room check;
                        // all other messages are handled only when their liveConfigId matches this
                        // room.
                        if (type == 1520 || type == 1530) {
                            binding?.liveWord?.addTip(element)
                        } else {
                            if (element?.msgInfoExtraBean?.liveConfigId == liveConfigId) {
                                when (element?.name) {
                                    "liveLottery" -> {
                                        UpLogHelper.appLogWithDefaults("收到融云下发抽奖事件 lotteryState ${element?.msgInfoExtraBean?.lotteryState}", "200023", element.toJson())
                                        // Lottery events are ignored entirely when isProfession is
                                        // true.
                                        if (isProfession.not()) {
                                            when (element?.msgInfoExtraBean?.lotteryState) {
                                                "2" -> {
                                                    // State "2": the lottery list is refetched and
                                                    // passed to LotteryListResultHandler together with
                                                    // the message wrapped in a Ref; the last lottery is
                                                    // shown only if the message refers to the current
                                                    // lottery.
                                                    mPresenter.fetchAllLottery(liveInfo) {
                                                        LotteryListResultHandler(this, Ref.ObjectRef<MsgInfoBean>().also { ref -> ref.element = element })(it)
                                                        if (element?.msgInfoExtraBean?.lotteryId == liveInfo?.currentLotteryDetail?.id) {
                                                            binding?.liveAudience?.showLastLottery(liveInfo)
                                                        }
                                                    }
                                                }
                                                "3" -> {
                                                    LogUtils.logd("$TAG 开奖 IM")
                                                    // State "3": the remaining time is clamped to at
                                                    // least 0. Under 1000 ms the USER_HANDLE_TIME
                                                    // heartbeat is removed, and USER_HANDLE_OPEN is
                                                    // re-posted after the remaining time. Example: -200
                                                    // becomes 0, so the heartbeat stops and the open
                                                    // message fires at once; with 5000 the heartbeat
                                                    // keeps running and the open message fires after 5
                                                    // s.
                                                    var remain = getCurrentRemainTime(liveInfo).toLongOrZero()
                                                    if (remain <= 0L) remain = 0L
                                                    if (remain.toLongOrZero() < 1000L) {
                                                        binding?.liveAudience?.handleHeart?.removeMessages(LiveAndienceView.USER_HANDLE_TIME)//停止心跳
                                                    }
                                                    binding?.liveAudience?.drawPollCount = 0
                                                    binding?.liveAudience?.handleHeart?.removeMessages(LiveAndienceView.USER_HANDLE_OPEN)
                                                    binding?.liveAudience?.handleHeart?.sendEmptyMessageDelayed(LiveAndienceView.USER_HANDLE_OPEN, remain)
                                                }
                                                "4" -> {
                                                    // State "4": a matching current or joined lottery is
                                                    // removed from lotteryList (only when that list is a
                                                    // MutableList) and its reference is cleared, with
                                                    // the timers stopped for the current one. The H5
                                                    // fragment then receives "live-lottery-cancel", and
                                                    // the list is refetched.
                                                    if (element?.msgInfoExtraBean?.lotteryId == liveInfo?.currentLotteryDetail?.id) {
                                                        (liveInfo?.lotteryList as? MutableList)?.remove(liveInfo?.currentLotteryDetail)
                                                        binding?.liveAudience?.handleHeart?.removeMessages(LiveAndienceView.USER_HANDLE_TIME)//停止心跳
                                                        binding?.liveAudience?.drawPollCount = 0
                                                        binding?.liveAudience?.handleHeart?.removeMessages(LiveAndienceView.USER_HANDLE_OPEN)
                                                        liveInfo?.currentLotteryDetail = null
                                                    }
                                                    if (element?.msgInfoExtraBean?.lotteryId == liveInfo?.joinLotteryDetail?.id) {
                                                        (liveInfo?.lotteryList as? MutableList)?.remove(liveInfo?.joinLotteryDetail)
                                                        liveInfo?.joinLotteryDetail = null
                                                    }
                                                    binding?.liveAudience?.mBottomH5Fragment?.sendLiveEvent(liveInfo?.liveConfigId, element?.msgInfoExtraBean?.lotteryId, null, 0L, "live-lottery-cancel")
                                                    mPresenter.fetchAllLottery(liveInfo) {
                                                        LotteryListShownHandler(this)(it)
                                                        binding?.liveAudience?.showLastLottery(liveInfo)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    "liveInteraction" -> {
                                        LogUtils.logd("$TAG COMMAND_LIVE_INTERACTION type=${element?.msgInfoExtraBean?.type.empty} interactionId=${element.toJson()}")
                                        // Type "3" means accepted: the fresh interaction list is
                                        // searched by interactionId and the match is passed to
                                        // onInteractionOne. Types "2", "4" and "5" end a link:
                                        // they are looked up in the cached liveInfo list, and the
                                        // current user's own link goes through micOffline while
                                        // anyone else's goes to updateMicState(false).
                                        when (element?.msgInfoExtraBean?.type.empty) {
                                            "3" -> {
                                                mPresenter.fetchInteractionList(liveConfigId) { list ->
                                                    list?.firstOrNull { it.id == element?.msgInfoExtraBean?.interactionId }?.let {
                                                        onInteractionOne(it)
                                                    }
                                                }
                                            }
                                            "2", "4", "5" -> {
                                                val interationBean = liveInfo?.liveInteractionBean?.firstOrNull { it.id == element?.msgInfoExtraBean?.interactionId }
                                                LogUtils.logd("$TAG COMMAND_LIVE_INTERACTION 中断了你的连线 $currentUserId ${interationBean.toJson()} ")
                                                if (interationBean?.userKey == currentUserId) {//结束了自己的连麦
                                                    micOffline()
                                                } else {//结束了别人的连麦
                                                    updateMicState(false, interationBean)
                                                }
                                            }
                                        }
                                    }
                                    "userStatus" -> {
                                        LogUtils.logd("$TAG LiveManage  MSG_LIVE_USER_MSG COMMAND_LIVE_USER_STATUS ${currentUserId}==${element?.msgInfoExtraBean?.userKey} userIsMute=${element?.msgInfoExtraBean?.userIsMute}")
                                        // Only the current user's mute status is applied.
                                        // roomState gets type 1 and status 2 when muted or 1 when
                                        // unmuted, LiveManager.isReady is true only while muted,
                                        // and fetchLiveRoomStatus is then called.
                                        if (element?.msgInfoExtraBean?.userKey == currentUserId) {
                                            UpLogHelper.logLiveRoomUpLogWithDefaults("禁言通知 userIsMute${element?.msgInfoExtraBean?.userIsMute}", "200026")
                                            ManageIm.roomState.type = 1
                                            if (element?.msgInfoExtraBean?.userIsMute.toBooleanNonNull()) {
                                                LiveManager.isReady = true
                                                ManageIm.roomState.status = 2//禁言
                                            } else {
                                                ManageIm.roomState.status = 1//解禁
                                                LiveManager.isReady = false
                                            }
                                            mPresenter?.fetchLiveRoomStatus { }
                                        }
                                    }
                                    "liveBizRecommend" -> {
                                        // For non-profession rooms, type "1" shows the recommended
                                        // item through refreshGoods; any other type hides the
                                        // goods card.
                                        if (isProfession.not()) {
                                            if (element?.msgInfoExtraBean?.type == "1") {
                                                refreshGoods(element?.msgInfoExtraBean?.recommendId, upPropertyBean)
                                            } else {
                                                binding?.liveWord?.dismiss(null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //结束直播 或者进房间失败
                    MessageEvent.MSG_LIVE_EXIT -> {
                        // Cancels the pending 409 and requestCode handler messages and sets
                        // roomState type 2, then branches on reason. For reason 0 it leaves
                        // landscape on phones and finishes unless the current user is a lecturer
                        // with lecturerType "1". For 1 it sets status 1 and leaves through
                        // exitLiveOnLine. For 2 it sets status 3, exits the RTC room if started,
                        // drops the mic and removes linked views.
                        if (arg.msg is LiveUserBean) {
                            val bean = arg.msg as LiveUserBean
                            handleLive.removeMessages(409)
                            handleLive.removeMessages(requestCode)
                            ManageIm.roomState.type = 2
                            when (bean.reason) {
                                0 -> {
                                    val lecturer = lecturerList?.firstOrNull { it.userKey == currentUserId && it.lecturerType == "1" }
                                    if (isLANDSCAPE && !DensityUtil.isTabletDevice(this)) {
                                        changeH(false)
                                    }
                                    if (lecturer == null) {
                                        ManageIm.roomState.status = 0
                                        mPresenter?.fetchLiveRoomStatus { }
                                        dismissLoading()
                                        if (LiveManager.isStarted) LiveManager.isStarted = false
                                        finish()
                                    }
                                }
                                1 -> {
                                    ManageIm.roomState.status = 1
                                    mPresenter?.fetchLiveRoomStatus { }
                                    if (LiveManager.isStarted) LiveManager.isStarted = false
                                    exitLiveOnLine()
                                }
                                2 -> {
                                    ManageIm.roomState.status = 3
                                    mPresenter?.fetchLiveRoomStatus { }
                                    if (LiveManager.isStarted) {
                                        LiveManager.isStarted = false
                                        LiveManager.exitRoom()
                                    }
                                    if (connected) {//直播间连线 自动退出
                                        micOffline()
                                    }
                                    // Each linked lecturer's key is removed from liveViews before
                                    // liveViewList is cleared, because the keys are read from that
                                    // list. The viewer count is then taken from the views that
                                    // remain.
                                    if (LiveManager.liveViewList.size > 0) {
                                        LiveManager.liveViewList.forEach {
                                            LiveManager.liveViews.remove(it.liveLecturer?.userKey)
                                        }
                                        setViewerCount(LiveManager.liveViews.size)
                                        LiveManager.liveViewList.clear()
                                        refreshLayoutGroups()
                                    }
                                    binding?.liveAudience?.onSwitchRole(false, liveInfo?.openInteraction.toBooleanNonNull())
                                }
                            }
                        }
                    }
                    // After a size change the ratio and fill text are refreshed at once, and a
                    // delayed 409 message carrying the event is scheduled.
                    MessageEvent.MSG_LIVE_WH_CHANGE -> {
                        updateVideoRatio()
                        binding?.liveAudience?.setFillOrLineText()
                        postDelayedUpdate(arg)
                    }
                    MessageEvent.MSG_LIVE_REMOTE_ENTER -> {
                        if (arg.msg is LiveUserBean) refreshInteracitoList()
                    }
                    //加入房间结果
                    MessageEvent.MSG_LIVE_SWITCHROLE -> {
                        // While waitingForMic is set, this is the result of the viewer's own role
                        // switch. Reason 0 updates the mic state, starts local audio and sets
                        // connected. Any other reason first sets connected so that micOffline does
                        // its full teardown, then logs the error. When not waiting, the switch
                        // belongs to someone else, so the list is refreshed and the viewer role is
                        // kept.
                        val bean = arg.msg as LiveUserBean?
                        LogUtils.logd("$TAG onInteractionOne LiveManage onEnterRoom 我进房间上麦成功 $waitingForMic  ${bean?.reason.toString()}")
                        if (waitingForMic) {
                            waitingForMic = false
                            if (bean != null && bean.reason == 0) {
                                val interationBean = liveInfo?.liveInteractionBean?.firstOrNull { it.userKey == currentUserId }
                                updateMicState(true, interationBean)
                                LiveManager.startLocalAudio()
                                toast("连线成功")
                                connected = true
                            } else {
                                connected = true
                                micOffline()
                                toast("连线失败，请重试")
                                val content = "状态码：${bean?.reason}  ${bean?.netQuality}"
                                val upProperty = UpPropertyBean().apply {
                                    livecode = liveInfo?.liveCode
                                    liveconfigid = liveConfigId
                                }
                                UpLogHelper.appLogWithDefaults("腾讯云角色变化回调错误", "200019", content, upProperty)
                            }
                            binding?.liveAudience?.onSwitchRole(connected, liveInfo?.openInteraction.toBooleanNonNull())
                        } else {
                            refreshInteracitoList()
                            binding?.liveAudience?.onSwitchRole(false, liveInfo?.openInteraction.toBooleanNonNull())
                        }
                    }
                    // Lotteries are fetched after joining only when no current lottery is known
                    // yet.
                    MessageEvent.MSG_LIVE_JOIN_ROOM_SUCCESS -> {
                        if (liveInfo?.currentLotteryDetail == null) {
                            mPresenter.fetchAllLottery(liveInfo) {
                                LotteryListCallback(this)(it)
                                binding?.liveAudience?.showLastLottery(liveInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes any pending 409 message before posting a new one 1000 ms later, so repeated size
     * changes within a second leave only the latest event queued.
     */
    private fun postDelayedUpdate(arg: Any?) {
        handleLive.removeMessages(409)
        val message = Message()
        message.what = 409
        message.obj = arg
        handleLive.sendMessageDelayed(message, 1000)
    }

    /**
     * Clears micOn, stores the sig on liveInfo and fills it with the user id, liveCode as room id,
     * the anchor flag, and isSigle when there is exactly one lecturer (three lecturers give
     * false). With no sig held (event mode), it stores the sig, rebuilds views through onConfige
     * in link mode, switches to RTC and enters the room. Otherwise it replaces the sig and logs in
     * again with it.
     */
    fun startAnchorSession(liveSigBean: LiveSigBean?, source: Int, isMic: Boolean) {
        micOn = false
        liveInfo?.liveSigBean = liveSigBean
        liveSigBean?.userId = currentUserId
        liveSigBean?.roomId = liveInfo?.liveCode
        liveSigBean?.isAnchor = true
        liveSigBean?.isSigle = liveInfo?.liveLecturerList?.size.toIntOrZero() == 1
        if (LiveManager.liveSig == null) {
            LiveManager.liveSig = liveSigBean
            onConfige(liveInfo)
            binding?.liveAudience?.onSwitchToRTC()
            binding?.liveAudience?.enterRoom(source, isMic)
        } else {
            LiveManager.liveSig = liveSigBean
            LiveManager.loginWithSig(LiveManager.liveSig)
        }


    }

    /**
     * The last popup built by micPop, kept so that onInteractionOne and micOffline can dismiss it.
     */
    var micPopup: BasePopupWindow? = null
    /**
     * Builds, but does not show, one of two popups. When micOn is set, it builds the waiting
     * popup, whose cancel button shows a loading dialog and sends the cancel request; that
     * request's callback clears micOn and closes the popup. Otherwise it builds the apply popup,
     * where the mic button becomes a hang-up button when connected and the video option is hidden.
     */
    fun micPop(): BasePopupWindow? {
        if (micOn) {
            micPopup = createPop(R.layout.dialog_live_mic_wait, false) { view, popupWindow ->
                if (view != null) {
                    val viewBinding = DialogLiveMicWaitBinding.bind(view)
                    viewBinding.linLiveMicWait.cornerColor(Color.WHITE, view.context.dip(10), view.context.dip(10), 0, 0)
                    viewBinding.tvLiveMicCancel.toSolidColor(Color.parseColor("#F1F2F8"), 0, 0, true)

                    viewBinding.tvLiveMicCancel.setOnClickListener {
                        val dialog = showLoadingDialog(this)
                        dialog.show(supportFragmentManager)
                        UpLogHelper.logLiveRoomUpLog("live_room_interaction_cancel", "直播间_连线_取消申请", upPropertyBean)
                        mPresenter.userCancelInteraction(liveConfigId) {
                            dialog.dismiss()
                            micOn = false
                            popupWindow.dismiss()
                        }
                    }
                }
            }
        } else {
            micPopup = createPop(R.layout.dialog_live_mic, false) { view, popupWindow ->
                if (view != null) {
                    val viewBinding = DialogLiveMicBinding.bind(view)
                    viewBinding.tvLiveApplyMic.toSolidColor(Color.WHITE, 0, 0, true)
                    viewBinding.tvLiveApplyVideo.toSolidColor(Color.WHITE, 0, 0, true)
                    viewBinding.tvLiveApplyCancel.toSolidColor(Color.WHITE, 0, 0, true)
                    if (connected) {
                        viewBinding.tvLiveApplyMic.text = view.getString(R.string.string_live_mic_off)
                        viewBinding.tvLiveApplyVideo.viewGone()
                    } else {
                        viewBinding.tvLiveApplyMic.text = view.getString(R.string.string_live_mic)
                        // 按 interactType 显示可申请的连线方式
                        liveInfo?.interactType?.startsWith("0").toBooleanNonNull().apply {
                            if (this) viewBinding.tvLiveApplyMic.viewVisible()
                            else viewBinding.tvLiveApplyMic.viewGone()
                        }

                        liveInfo?.interactType?.startsWith("1").toBooleanNonNull().apply {
                            if (this) viewBinding.tvLiveApplyVideo.viewVisible()
                            else viewBinding.tvLiveApplyVideo.viewGone()
                        }
                        viewBinding.tvLiveApplyVideo.setOnClickListener {
                            onUserApplyClick(popupWindow, "1")
                        }
                    }

                    // When connected this button hangs up through micOffline; otherwise it applies
                    // with the default interactType "0".
                    viewBinding.tvLiveApplyMic.setOnClickListener {
                        if (connected) {
                            UpLogHelper.logLiveRoomUpLog("live_room_interaction_hangup", "直播间_连线_点击挂断", upPropertyBean)
                            micOffline()
                            toast("已挂断")
                        } else {
                            onUserApplyClick(popupWindow)
                        }
                    }
                    viewBinding.tvLiveApplyCancel.setOnClickListener { popupWindow.dismiss() }
                }
            }

        }
        return micPopup
    }

    /**
     * 挂断当前连线
     */
    fun micOffline() {
        // The server shutdown, micOn reset, popup dismissal and view update run only when
        // connected. The flag resets, the cleared anchor flag and the re-login always run, so
        // calling this also aborts a role switch that is still pending.
        if (connected) {
            val interationBean = liveInfo?.liveInteractionBean?.firstOrNull { it.userKey == currentUserId }
            mPresenter.userShutdownInteraction(liveConfigId) { }
            micOn = false
            micPopup?.dismiss()
            updateMicState(false, interationBean)
        }
        connected = false
        waitingForMic = false
        LiveManager.liveSig?.isAnchor = false
        LiveManager.loginWithSig(LiveManager.liveSig)
    }

    /**
     * Used by handleLotteryJoin for joinType "1" to join the lottery directly.
     */
    fun drawLottery() {
        mPresenter.joinLottery(liveInfo)
    }


    /**
     * Applies the aspect ratio to the last lecturer's video view. In event mode and outside
     * profession mode, a selected fill option clears the ratio, and otherwise it is set to
     * "H,width:height", for example "H,1280:720". Link mode or profession mode always clears it.
     * Nothing happens without lecturers or when the params are not ConstraintLayout params.
     */
    fun updateVideoRatio() {
        val bean = liveInfo?.listFill?.firstOrNull { it.isSelect }
        if (lecturerList.isNullOrEmpty().not()) {
            val lastLecturer = lecturerList?.last()
            val viewBean = getLiveViewBean(lastLecturer?.userKey)
            val layoutParams = viewBean?.liveView?.videoView?.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                if (LiveManager.liveSig == null && isProfession.not()) {//不是连线模式
                    if (bean?.isFill.toBooleanNonNull()) {
                        layoutParams.dimensionRatio = null
                    } else {
                        layoutParams.dimensionRatio = "H,${liveInfo?.width.toIntOrZero()}:${liveInfo?.height.toIntOrZero()}"
                    }
                } else {
                    layoutParams.dimensionRatio = null
                }
                // The params are assigned back so the view lays out again with the new ratio
                // before LiveManager receives the live info.
                viewBean?.liveView?.videoView?.layoutParams = layoutParams
                LiveManager.sendLiveInfo(liveInfo)
            }
        }

    }

    /**
     * Acts only when isFinish is set: it navigates by the ARouter bean, refreshes the MQTT
     * subscription and, when no permission screen is opening and the room has started, marks the
     * interaction as selected. It returns isToOpenPermiss in that case and false otherwise.
     */
    fun handleRouterJump(isToOpenPermiss: Boolean, isFinish: Boolean, aRouterBean: ARouterBean?): Boolean {
        if (isFinish) {
            byARouter(this, aRouterBean)
            ManageIm.refreshMqttSubscription(liveInfo)
            if (!isToOpenPermiss) {
                if (LiveManager.isStarted) {
                    LiveManager.setInteractionSelected(true)
                }
            }
            return isToOpenPermiss
        }
        return false
    }

    /**
     * While the room is live (showStatus 2) and no role switch is pending, the local flags are
     * synced to the server's record of this user. Status "1" (pending) sets micOn; status "2"
     * (accepted but not connected here) is shut down on the server; any other status clears both
     * flags. Without a record, the flags are left unchanged.
     */
    override fun lecturerPreView(liveinfoBean: LiveinfoBean?, isStartLive: Boolean) {
        super.lecturerPreView(liveinfoBean, isStartLive)
        liveinfoBean?.let {
            if (it.showStatus == 2) {//正常直播中
                if (waitingForMic.not()) {
                    val interationBean = it.liveInteractionBean?.firstOrNull { bean -> bean.userKey == currentUserId }
                    if (interationBean != null) {
                        if (interationBean.status == "1") {
                            micOn = true
                            connected = false
                        } else if (interationBean.status == "2") {
                            micOn = false
                            connected = false
                            mPresenter.userShutdownInteraction(interationBean.liveConfigId) { }
                        } else {
                            micOn = false
                            connected = false
                        }
                    }
                }
            }
        }
    }

    fun notifyLotteryWatched(jsCallBean: JsCallParamsBean) {
        binding?.liveAudience?.onLotteryWatched(jsCallBean)
    }

    /**
     * Sets the viewer count to the lecturer count in link mode and to 1 in event mode, scaling the
     * view when the count is 1. It builds the lecturer line with names joined by "、" (lecturers A
     * and B give "讲师：A、B"). It adds every lecturer's view in link mode, but only the previewed
     * last lecturer in event mode. It then sets state text and the ratio and calls lecturerPreView
     * for showStatus 1 or 2.
     */
    override fun onConfige(liveinfoBean: LiveinfoBean?, isCountdown: Boolean) {
        super.onConfige(liveinfoBean, isCountdown)
        if (LiveManager.liveSig != null) {
            setViewerCount(lecturerList?.size.toIntOrZero())
        } else {
            setViewerCount(1)
        }
        if (getViewerCount() == 1) {
            binding?.liveAudience?.scaleGo()
        }
        val builder = StringBuilder()
        builder.append("讲师：")
        // liveViews is emptied before the views are added again, so entries from the previous mode
        // do not remain.
        LiveManager.liveViews.clear()
        if (LiveManager.liveSig != null) {//连线模式
            lecturerList?.forEachIndexed { i, it: LiveLecturerBean ->
                if (i == lecturerList?.size.toIntOrZero() - 1) builder.append(it.lecturerName) else builder.append(it.lecturerName + "、")

                if (it.userKey == liveinfoBean?.liveLecturer?.userKey && isProfession) it.isPreView = true
                it.isOnline = false
                it.isAudioOnly = false
                it.isSigle = getViewerCount() == 1
                // Restores the lecturerType that event mode saved in lecturerTypeCopy before
                // forcing it to "1", so returning to link mode undoes that change.
                if (it.lecturerTypeCopy.isNullOrEmpty().not()) {
                    it.lecturerType = it.lecturerTypeCopy
                }
                addLecturerView(it)
            }
        } else//事件模式
        {
            lecturerList?.forEachIndexed { i, it: LiveLecturerBean ->
                if (i == lecturerList?.size.toIntOrZero() - 1) builder.append(it.lecturerName) else builder.append(it.lecturerName + "、")
            }
            lecturerList?.apply {
                if (isNotEmpty()) {
                    val lastLecturer = this.last()
                    lastLecturer.isSigle = true
                    lastLecturer.isMuteVideo = false
                    lastLecturer.isMuteAudio = false
                    // The real type is saved here so that link mode can restore it later.
                    lastLecturer.lecturerTypeCopy = lastLecturer.lecturerType
                    lastLecturer.lecturerType = "1"
                    addLecturerView(lastLecturer)
                    getLiveViewBean(lastLecturer.userKey)?.liveView?.videoView?.let {
                        LiveManager.startPreview(it, true, isLANDSCAPE)
                    }
                }
            }
        }

        binding?.liveAudience?.setTeacherText(builder.toString())
        binding?.liveAudience?.onSwitchRole(false, liveinfoBean?.openInteraction.toBooleanNonNull())
        updatePeopleCount(liveInfo?.joinTimes.toIntOrZero())

        setBottomPlaceholder(0)
        refreshLayoutGroups()
        liveinfoBean?.liveSigBean?.userId = currentUserId
        lecturerList?.apply {
            if (this.isEmpty().not()) {
                binding?.imError?.apply {
                    // Appends the room configuration to the text already in imError, one line per
                    // call.
                    text = StringBuilder().apply { append(binding?.imError?.text.toString()); append("直播间配置:${liveinfoBean?.showStatus}  ${liveinfoBean?.streamStatus}"); append("\n") }.toString()
                }

                binding?.liveAudience?.setStateText(liveinfoBean, isCountdown)
                updateVideoRatio()
                when (liveinfoBean?.showStatus) {
                    1, 2 -> {
                        lecturerPreView(liveinfoBean)
                    }
                    else -> {}
                }
            }
        }

    }


    /**
     * Used only in event mode: it marks the room as not started, closes the fill and line popups,
     * marks the last lecturer's view as offline and single, refreshes it, and stops its remote
     * view.
     */
    fun resetFillMode() {
        if (LiveManager.liveSig == null) {
            LiveManager.isStarted = false
            binding?.liveAudience?.mPopFill?.dismiss()
            binding?.liveAudience?.mPopLine?.dismiss()
            lecturerList?.apply {
                if (this.isNotEmpty()) {
                    val lastLecturer = this.last()
                    val bean = getLiveViewBean(lastLecturer.userKey)
                    bean?.liveLecturer?.isOnline = false
                    bean?.liveLecturer?.isSigle = true
                    bean?.liveView?.refreshInfo(bean?.liveLecturer)
                    LiveManager.stopRemoteView(lastLecturer.userKey!!)
                }
            }
        }
    }

    /**
     * Handles the enter-room result after the base class. A positive time means success: the room
     * is marked as entered and started, and the video is shown. In event mode the last lecturer is
     * shown directly; in link mode the sig is used to log in if a mic switch is pending, and the
     * views are refreshed. Then the requestCode message is posted immediately. A time of -100 is
     * ignored; any other value is reported as a failed entry.
     */
    override fun onLiveMessage(arg: MessageEvent) {
        super.onLiveMessage(arg)
        dismissLoading()
        // Any successful callback resets the pull counter.
        liveInfo?.pullCount = 0//有成功回调 就重置
        titleDialog?.dismissAllowingStateLoss()
        val user: LiveUserBean? = arg.msg as LiveUserBean?

        LogUtils.logd("$TAG onInteractionOne LiveManage onEnterRoom 我进房间成功 ${user?.time} $waitingForMic")
        if (user?.time.toLongOrZero() > 0) {
            liveInfo?.hasEnterLive = true
            LiveManager.isStarted = true

            TransitionUtil.AutoTransition(binding?.liveFrame)
            binding?.liveVideo?.viewVisible()
            if (LiveManager.liveSig == null)//事件模式直接播放
            {
                notifyFirstLecturerOnline()
                binding?.imError?.text = ""
            } else {
                if (waitingForMic) {
                    LogUtils.logd("$TAG onInteractionOne LiveManage onEnterRoom 我进房间成功去上麦 ")
                    LiveManager.loginWithSig(LiveManager.liveSig)
                }
                refreshVideoViews()
            }
            handleLive.removeMessages(requestCode)
            handleLive.sendEmptyMessageDelayed(requestCode, 0)
        } else {
            if (user?.time == -100L) {
                return
            } else {
                toast("进入直播间失败 " + user?.time.toString())
                onRTCError(user)
                binding?.liveAudience?.onFristEnterFail()
            }
        }
    }


    /**
     * Marks the last lecturer in the list as available by passing a LiveUserBean built here to
     * setLiveViewByRemote.
     */
    fun notifyFirstLecturerOnline() {
        lecturerList?.apply {
            if (isEmpty().not()) {
                val lecturer = this.last()
                setLiveViewByRemote(LiveUserBean().apply {
                    userId = lecturer.userKey
                    available = true
                }, true)
            }
        }
    }

    /**
     * Records the lottery as joined, then acts on joinType. "1" joins directly, "2" sends the
     * lottery's sendContent (empty if null) as chat, "3" sends empty content, and "4" clicks like
     * after 500 ms. Any other type is only recorded.
     */
    fun handleLotteryJoin(joinLottery: LotteryDetailBean?) {
        liveInfo?.joinLotteryDetail = joinLottery
        when (joinLottery?.joinType) {
            "1" -> {
                drawLottery()
            }
            "2" -> {
                binding?.liveWord?.sentJoinContent(this, joinLottery?.sendContent.empty)
            }
            "3" -> {
                binding?.liveWord?.sentJoinContent(this, "")
            }
            "4" -> {
                binding?.liveAudience?.postDelayed({ binding?.liveAudience?.clickLike() }, 500)

            }
        }

    }

    /**
     * Restarts remote rendering of the first entry in liveViews, but only in event mode and
     * outside profession mode. It skips entries with an empty userKey or without a videoView.
     * onResume calls it once the room has started.
     */
    fun playFirstLecturerVideo() {
        if (LiveManager.liveSig == null) {//不是直播间排麦
            if (isProfession.not()) {
                if (LiveManager.liveViews.isNullOrEmpty().not()) {
                    val bean = LiveManager.liveViews.values.first()
                    val lecturer = bean.liveLecturer
                    if (lecturer?.userKey.isNullOrEmpty()) return
                    if (bean.liveView?.videoView != null) {
                        LiveManager.startRemoteView(bean.liveLecturer?.userKey!!, bean.liveView?.videoView!!)
                    }
                }
            }
        }
    }

    fun showLastLotteryResult() {
        binding?.liveAudience?.showLastLottery(liveInfo)
        hideGifView(true)
    }

    override fun initListener() {
        super.initListener()

    }

    /**
     * Registers as the LiveManager observer and loads goods with a null id, so the real-time item
     * is shown. The mic button opens the popup only when connected, where it serves as hang-up.
     * Layout and orientation are applied in a post on liveBack, after the first layout pass.
     */
    override fun initViewAndData() {
        super.initViewAndData()
        LiveManager.addObserver(this)
        binding?.liveWord?.viewVisible()
        refreshGoods(null, upPropertyBean)
        binding?.liveMic?.setOnClickListener {
            if (connected)
                micPop()?.showAtLocationBg(null, Gravity.BOTTOM)
        }
        binding?.liveBack?.post {
            refreshLayoutGroups()
            if (DensityUtil.isTabletDevice(this).not()) changeH(isLANDSCAPE)
        }

    }

    /** The viewer leaves the room (exit dialog, 去购买, end events 500/600, the float's close) as on back. */
    override fun onLiveEnd() {
        exitLiveOnLine()
    }

    /**
     * When connected, it clears the flag, shows loading and waits for the server shutdown before
     * calling exitLive. Otherwise a pending application is cancelled without waiting for its
     * result, and exitLive runs at once.
     */
    fun exitLiveOnLine() {
        if (connected) {//直播间 连线
            connected = false
            showLoading("")
            mPresenter.userShutdownInteraction(liveConfigId) {
                exitLive()
            }
        } else {
            if (micOn) {
                micOn = false
                mPresenter.userCancelInteraction(liveConfigId) { }
            }
            exitLive()
        }


    }

    /**
     * Always consumes back. On a phone in landscape it returns to portrait. With the H5 frame
     * visible, the fragment handles back first, and the frame is hidden only if the fragment did
     * not. Otherwise a confirm dialog is shown, and the room is left only on confirm.
     */
    override fun onBackIntercept(): Boolean {
        if (isH() && !DensityUtil.isTabletDevice(this)) {
            changeH(false)
        } else {
            if (binding?.liveAudience?.mBinding?.liveH5Frame?.isVisiable().toBooleanNonNull()) {
                val backArrow = binding?.liveAudience?.mBottomH5Fragment?.handleBackPressed().toBooleanNonNull()
                LogUtils.logd("$TAG ${binding?.liveAudience?.TAG} onBackIntercept 1  $backArrow")
                if (backArrow.not())
                    hideGiftFragment(false)
            } else {
                val dialog = LiveDialog(this, isProfession, connected) {
                    if (it) exitLiveOnLine()
                }
                dialog.show()

            }

        }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (LiveManager.isStarted) {
            playFirstLecturerVideo()
        }
    }

    fun handleGiftShare(jsCallShareBean: JsCallParamsBean) {
    }

    /**
     * Sends the like count to the server as a string, keyed by liveCode.
     */
    fun sendLiveCount(num: Int) {
        mPresenter.incrementLikeTimes(liveInfo?.liveCode, num.toString())
    }


    /**
     * Handles only joins for this room. The lottery is taken from currentLotteryDetail or
     * lotteryList by lotteryConfigId; if neither has it, the detail is fetched first and then
     * joined.
     */
    fun handleGiftJoin(jsCallShareBean: JsCallParamsBean) {
        if (jsCallShareBean.liveConfigId == liveConfigId) {
            var bean = if (jsCallShareBean.lotteryConfigId == liveInfo?.currentLotteryDetail?.id) liveInfo?.currentLotteryDetail else liveInfo?.lotteryList?.firstOrNull { it.id == jsCallShareBean.lotteryConfigId }
            if (bean == null) {
                mPresenter.fetchLotteryDetail(jsCallShareBean.lotteryConfigId) {
                    bean = it
                    handleLotteryJoin(bean)
                }
            } else {
                handleLotteryJoin(bean)
            }
        }
    }

    /**
     * Reloads the room's state (LiveAndienceView asks every 5 s while live): stream status and
     * counters go into the live info; the state view is shown again when the stream status changed.
     */
    fun refreshLiveState() {
        // A null config id or a null state does nothing. The change check compares the old
        // streamStatus before it is overwritten.
        val configId = liveConfigId ?: return
        mPresenter.checkLiveStatus(configId) { state ->
            if (state == null) return@checkLiveStatus
            val changed = liveInfo?.streamStatus != state.streamStatus
            liveInfo?.streamStatus = state.streamStatus
            state.likeTimes?.let { liveInfo?.likeTimes = it }
            state.joinTimes?.let {
                liveInfo?.joinTimes = it
                updatePeopleCount(it.toIntOrZero())
            }
            if (changed) binding?.liveAudience?.setStateText(liveInfo)
        }
    }

    /** The room is live but no stream comes yet: the state view says the lecturer is away. */
    fun showStreamWaiting() {
        dismissLoading()
        binding?.liveAudience?.mBinding?.stateLayout?.viewVisible()
        binding?.liveAudience?.mBinding?.stateText?.text = getString(R.string.text_lecturer_leave)
    }

    /**
     * Forwards to the audience view, with source defaulting to 100.
     */
    fun hideGifView(isShow: Boolean, source: Int = 100) {
        binding?.liveAudience?.hideGifView(isShow, source)
    }

    fun hideGiftFragment(isShow: Boolean, source: Int = 0) {
        binding?.liveAudience?.hideGiftFragment(isShow)
    }
}

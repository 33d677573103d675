/*
 * Runs a live-room screen: it binds video tiles to users, reacts to room events, and keeps the
 * viewer count, like count, mic bubble and chat panel up to date. Events arrive on two routes. Bus
 * events reach onMessageEvent. LiveManager's Observable reaches update; this activity registers
 * there in onResume and unregisters in onDestroy. The shared tile state lives in LiveManager:
 * liveViews maps user keys to LiveViewBean, and liveViewList holds guest tiles in the order
 * updateMicState added them. updateMicState grows, shrinks and reslots both, and
 * refreshLayoutGroups then sizes the groups from viewerCount. Presenter fetches return through
 * callbacks, handleLive defers work by message code, and subclasses fill in the open hooks.
 */
package com.brivonia.livelibrary.live

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.trtc.TRTCCloud
import com.brivonia.livelibrary.LiveImageResIds
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.ActivityLiveBinding
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.model.LiveUserBean
import com.brivonia.livelibrary.model.LiveViewBean
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.*
import com.melrenia.des.common.permission.FloatWindowManager
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.*
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.dialog.ToastDialog
import java.util.Observable
import java.util.Observer

open class BaseLiveActivity : WanActivity<LivePresenter>(), LiveRoomView, Observer {
    /**
     * Set in bindView and null before it, so every UI access below goes through safe calls.
     */
    @JvmField
    var binding: ActivityLiveBinding? = null
    /**
     * The interaction that updateMicState last shown as visible. Its userKey tells a new video
     * guest apart from one already placed; any hide call clears it.
     */
    private var currentInteraction: LiveInteractionBean? = null
    private var baseDialog: BaseDialog? = null
    /**
     * One-shot guard so that repeated subscribe-success events post MSG_LIVE_JOIN_ROOM_SUCCESS and
     * the enter notice only once per activity instance.
     */
    private var groupJoined: Boolean = false
    @JvmField
    protected var titleDialog: TitltDialog? = null
    /**
     * 页面是否在退出中
     */
    private var exiting: Boolean = false
    var configFailCount = 0
    override var isInjectARouter: Boolean = true
    override fun getLayout(): Int = R.layout.activity_live
    override var statusBarColor: Int = R.color.transparent
    // WanActivity copies statusBarColor while it is constructed, before this class's value is set.
    override var navigationBarColor: Int = R.color.transparent
    override var isDarkFont: Boolean = false
    override var isFitSystem: Boolean = false
    override val isRegisterEventBus: Boolean = true
    @JvmField
    protected var lecturerList: List<LiveLecturerBean>? = null
    /**
     * While true, taps on liveFrame do not toggle the chat panel (see onMuteClick). showKeyboard
     * sets it to true, and this class never resets it.
     */
    private var interactionMode: Boolean = false
    /**
     * Screen-space bottom of the back button. It is captured by getTopMargin and then reused, so
     * later shifts of that button do not move the video group. While it is 0 it is read again on
     * each call.
     */
    private var baseTopOffset = 0
    /**
     * Set to true when the countdown ends. It is passed to the audience status text on liveStatus
     * events.
     */
    private var streamLive = false

    /**
     * Computed once from isProfess() on first access. When true, initViewAndData shows
     * liveProfession; when false, it shows liveAudience. Most branches below split on it.
     */
    val isProfession: Boolean by lazy { isProfess() }

    @JvmField
    var liveInfo: LiveinfoBean? = null
    @JvmField
    protected var viewerCount: Int? = null

    /**
     * Read lazily from the "live_ID" extra. Once read it is cached, so a later setIntent in
     * onNewIntent does not change it.
     */
    val liveConfigId: String? by lazy {
        intent.getStringExtra("live_ID")
    }
    val upPropertyBean: UpPropertyBean by lazy {
        UpPropertyBean()
    }
    /**
     * True only when the "source" int extra equals 3; a missing extra defaults to 0 and gives
     * false. It is fixed per launch, unlike isH(this), which reads the current orientation.
     */
    val isLANDSCAPE: Boolean by lazy {
        intent.getIntExtra("source", 0) == 3
    }
    val TAG: String = "LiveActivity"
    /**
     * The cached user's userKey, read once. It is null when no user is cached.
     */
    val currentUserId: String? by lazy { UserInfoCache.getCachedUser()?.userKey }
    var requestCode = 3333
        private set
    /**
     * Messages on the main looper go to BaseLiveActivityHandler. The codes used here are 6
     * (first focus), 409 (enter, 1 s), 555 (debounced, 2 s), 666 (stream recheck) and 777 (5 s
     * after enter).
     */
    var handleLive: Handler = BaseLiveActivityHandler(this, Looper.getMainLooper())
        private set

    open fun lecturerPreView(liveinfoBean: LiveinfoBean?, isStartLive: Boolean = false) {
    }

    /**
     * Returns early when the current user has no tile, so the icon does not flip. Selected means
     * the camera is closed. The flipped state reaches LiveManager only when the tile has a
     * liveView; isMuteVideo then mirrors it so refreshInfo redraws the tile. Example: the first
     * tap on an unselected icon selects it, shows the close icon, and sets isMuteVideo to true.
     */
    fun onCameraToggle(closeView: ImageView) {
        val liveViewBean = getLiveViewBean(currentUserId) ?: return
        closeView.isSelected = !closeView.isSelected
        liveViewBean.liveView?.let {
            LiveManager.setVideoSelected(closeView.isSelected)
        }
        if (closeView.isSelected) {
            closeView.setImageResource(LiveImageResIds.ic_live_camera_close)
            toast(getString(R.string.toast_close_camera))
        } else {
            closeView.setImageResource(LiveImageResIds.ic_live_camera_open)
            toast(getString(R.string.toast_open_camera))
        }
        liveViewBean.liveLecturer?.isMuteVideo = closeView.isSelected
        liveViewBean.liveView?.refreshInfo(liveViewBean.liveLecturer)
    }

    /**
     * 初始化基础配置
     */
    open fun onConfige(liveinfoBean: LiveinfoBean?, isCountdown: Boolean = false) {
        // The base work records the name for upload logs, cancels a pending 666 stream recheck,
        // and stores liveInfo and lecturerList. In this class, liveInfo and lecturerList are
        // assigned only here.
        upPropertyBean.name = liveinfoBean?.name
        handleLive.removeMessages(666)
        liveInfo = liveinfoBean
        lecturerList = liveinfoBean?.liveLecturerList
    }

    /**
     * 直播倒计时结束开始获取基础配置
     */
    fun onCountdownEnd() {
        // Cancels any 666 recheck before fetching. In the callback, streamLive is set before
        // onConfige runs, so code reached from onConfige already sees the stream as live.
        // liveConfigId.empty passes the id in its non-null form.
        handleLive.removeMessages(666)
        showLoading("")
        mPresenter.fetchLiveConfig(liveConfigId.empty) {
            setStreamLive(true)
            onConfige(it, true)
        }
    }

    open fun onLiveMessage(arg: MessageEvent) {

    }

    /**
     * Unlike onCameraToggle, this does not need the user's tile: the icon, toast and LiveManager
     * audio state flip regardless. Only the mute flag and the tile redraw are skipped when there
     * is no tile.
     */
    fun onMicToggle(micView: ImageView) {
        micView.isSelected = !micView.isSelected
        LiveManager.setAudioSelected(micView.isSelected)
        if (micView.isSelected) {
            micView.setImageResource(LiveImageResIds.ic_live_mic_close)
            toast(getString(R.string.toast_close_mic))
        } else {
            micView.setImageResource(LiveImageResIds.ic_live_mic_open)
            toast(getString(R.string.toast_open_mic))
        }
        val liveViewBean = getLiveViewBean(currentUserId)
        liveViewBean?.liveLecturer?.isMuteAudio = micView.isSelected
        liveViewBean?.liveView?.refreshInfo(liveViewBean.liveLecturer)
    }

    fun onRTCError(liveUserBean: LiveUserBean?) {
        // Reason -100006 always shows a non-cancelable dialog whose button backs out of the room.
        // Other reasons show a dialog only in profession mode. Dialogs are posted through
        // liveWord, so none appear while binding is null. Every call, whatever the reason, also
        // uploads a log entry with the reason and netQuality.
        when (liveUserBean?.reason) {
            -100006 -> {
                binding?.liveWord?.post {
                    val dialog = TitltDialog("温馨提示", "直播未开始，请联系主持人开播", "我知道了") {
                        onBackPressed()
                    }
                    dialog.isCancelable = false
                    dialog.show(supportFragmentManager)
                }
            }
            else -> {
                if (isProfession) {
                    binding?.liveWord?.post {
                        val dialog = TitltDialog(
                            "温馨提示",
                            "进入直播间失败，请联系客服。",
                            "我知道了"
                        ) {
                            onBackPressed()
                        }
                        dialog.isCancelable = false
                        dialog.show(supportFragmentManager)
                    }
                }
            }
        }
        val state = liveUserBean?.reason
        val text =
            "进入直播间失败 状态码：" + state + "  " + liveUserBean?.netQuality
        val upPropertyBean = UpPropertyBean().apply {
            livecode = liveInfo?.liveCode
            liveconfigid = liveConfigId
        }
        UpLogHelper.appLog("腾讯云回调错误", "200017", text, upPropertyBean)
    }

    /**
     * Hook that updateMicState calls before starting a guest's remote video, in profession mode or
     * when the same video guest is shown again. It is empty here.
     */
    open fun onInteractionReset() {

    }

    /**
     * 刷新互动列表
     */
    fun refreshInteracitoList() {
        // Stores the fresh list in liveInfo, then shows the mic state only for the first entry
        // with status "2" whose userKey is not the current user. When no entry matches, nothing is
        // hidden or changed.
        mPresenter.fetchInteractionList(liveConfigId) {
            liveInfo?.liveInteractionBean = it
            val interactionState =
                it?.firstOrNull { it?.status == "2" && it.userKey != currentUserId }
            interactionState?.let {
                updateMicState(it.status == "2", it)
            }
        }
    }

    fun setStreamLive(isStreamLive: Boolean) {
        streamLive = isStreamLive
    }

    /**
     * number is a delta. A negative delta is clamped so the stored total never drops, but the text
     * is still rewritten. Example: likeTimes "10" with number 3 stores "13"; with number -2 it
     * stays 10. On the audience layout the heart animation runs only for positive deltas, and
     * peopleText shows likes only while it is selected.
     */
    fun setLikeNum(number: Int, source: Int = 0) {
        val oldNum = liveInfo?.likeTimes.toIntOrZero()
        var newNum = oldNum + number
        if (number < 0) {
            newNum = oldNum
        }
        // After the clamp this holds unless oldNum + number overflows Int. In that case nothing is
        // stored or shown.
        if (newNum >= oldNum) {
            liveInfo?.likeTimes = newNum.toString()
            LogUtils.logd(TAG + " setLikeNum " + newNum + "  number=" + number)
            if (isProfession) {
                binding?.likePeople?.text = StringUtil.getMillString(newNum) + "点赞"
            } else {
                if (number > 0) {
                    if (source == 0) {
                        binding?.liveAudience?.mBinding?.heartLayout?.startAnimator(number)
                    } else {
                        binding?.liveAudience?.mBinding?.heartLayout?.startAnimator()
                    }
                }
                if (binding?.liveAudience?.mBinding?.peopleText?.isSelected.toBooleanNonNull()) {
                    binding?.liveAudience?.mBinding?.peopleText?.text =
                        StringUtil.getMillString(newNum) + "点赞"
                }
            }
        }
    }

    /**
     * 连麦开始，加载画面或加载头像
     */
    @Synchronized
    fun setLiveViewByRemote(arg: Any?, isVideo: Boolean) {
        // The arg is cast to LiveUserBean?, so a non-null arg of another type throws. When the
        // user has no tile, the interaction list decides, local copy first and then a fetch. An
        // available user gets the mic state from status "2". An unavailable one is hidden only
        // when liveSig is null. A user missing from both lists changes nothing.
        val liveUserBean = arg as LiveUserBean?
        val liveViewBean = getLiveViewBean(liveUserBean?.userId)
        LogUtils.logd(TAG + "  onInteractionOne LiveManage onEnterRoom setLiveViewByRemote isVideo=" + isVideo + " liveViewBean=null" + (liveViewBean == null))
        //业务未同步该状态，先请求接口
        if (liveViewBean == null) {
            // The local copy from liveInfo is checked first, so the network is only hit when this
            // user is unknown locally.
            var userSelect = liveInfo?.liveInteractionBean?.firstOrNull {
                liveUserBean?.userId == it.userKey
            }
            if (userSelect == null) {
                //老本地数据不存在，从接口获取新数据
                mPresenter.fetchInteractionList(liveConfigId) {
                    liveInfo?.liveInteractionBean = it
                    userSelect = it?.firstOrNull { liveUserBean?.userId == it.userKey }
                    if (userSelect != null) {
                        if (liveUserBean?.available.toBooleanNonNull()) {
                            updateMicState(userSelect?.status == "2", userSelect)
                        } else if (LiveManager.liveSig == null) {
                            updateMicState(false, userSelect)
                        }
                    }
                }

            } else {
                if (liveUserBean?.available.toBooleanNonNull()) {
                    updateMicState(userSelect?.status == "2", userSelect)
                } else if (LiveManager.liveSig == null) {
                    updateMicState(false, userSelect)
                }
            }
        } else {
            // A tile already exists for this user, so only its stream and flags need refreshing.
            refreshLiveView(liveUserBean, liveViewBean, isVideo)
        }
    }

    /**
     * 加载直播间画面
     */
    private fun refreshLiveView(
        liveUserBean: LiveUserBean?,
        liveViewBean: LiveViewBean?,
        isVideo: Boolean
    ) {
        // 拉取 userId 对应的视频有效
        if (!liveUserBean?.userId.isNullOrEmpty() && liveUserBean?.available.toBooleanNonNull()) {
            // The remote view starts only for a non-empty, available userId, and never while a
            // third-party floating view is active. The tile is still marked online in that case.
            liveViewBean?.liveLecturer?.isOnline = true
            if (!FloatWindowManager.getInstance().isThirdViewActive) {
                LiveManager.startRemoteView(
                    liveUserBean?.userId,
                    liveViewBean?.liveView?.videoView,
                    liveViewBean?.liveLecturer?.isSigle.toBooleanNonNull()
                )
            }
        }
        // isVideo decides which flag the availability maps to. Example: a video event with
        // available false sets isMuteVideo to true and leaves the audio flag as it was.
        if (isVideo) {
            liveViewBean?.liveLecturer?.isMuteVideo = !liveUserBean?.available.toBooleanNonNull()
        } else {
            liveViewBean?.liveLecturer?.isMuteAudio = !liveUserBean?.available.toBooleanNonNull()
        }
        // This runs after the flag set above and can override it: an online tile whose
        // lecturerType converts to false always gets video unmuted.
        if (liveViewBean?.liveLecturer?.isOnline.toBooleanNonNull() && liveViewBean?.liveLecturer?.lecturerType.toBooleanNonNull().not()) {
            liveViewBean?.liveLecturer?.isMuteVideo = false
        }
        // Audio-only is forced off for profession mode or when liveSig is set. Otherwise it
        // depends on whether the selected line is named "纯音频".
        if (LiveManager.liveSig != null || isProfession) {
            liveViewBean?.liveLecturer?.isAudioOnly = false
        } else {
            liveViewBean?.liveLecturer?.isAudioOnly =
                liveInfo?.listLine?.firstOrNull { it.isSelect }?.name == "纯音频"
        }
        // Debug text only grows: each call appends one line with the lecturer JSON and never
        // trims.
        binding?.imError?.let {
            val builder = StringBuilder()
            builder.append(it.text.toString())
            builder.append("加载画面" + liveViewBean?.liveLecturer?.toJson())
            builder.append('\n')
            it.text = builder.toString()
        }
        liveViewBean?.liveView?.refreshInfo(liveViewBean.liveLecturer)
    }

    override fun refresh() {
        toast("已参与抽奖")
    }

    open fun onLiveEnd() {

    }

    fun setTitleDialog(dialog: TitltDialog?) {
        titleDialog = dialog
    }

    /**
     * The sender matches when a lecturerId contains the message's userKey as a substring; the
     * first match wins. A type converting to false gives isLecturer 1. One converting to true
     * gives 2, except type "20", the type updateMicState gives guests, which leaves isLecturer
     * unchanged. A null message or no match also leaves it unchanged.
     */
    fun assignLecturer(msgInfo: MsgInfoBean?) {
        if (msgInfo == null) {
            return
        }
        val liveLecturerBean = lecturerList?.firstOrNull {
            msgInfo.userKey != null && it.lecturerId?.contains(msgInfo.userKey.empty).toBooleanNonNull()
        }
        if (liveLecturerBean != null) {
            val lecturerType = liveLecturerBean.lecturerType.toBooleanNonNull()
            if (lecturerType) {
                if (liveLecturerBean.lecturerType != "20") {
                    msgInfo.isLecturer = 2
                }
            } else {
                msgInfo.isLecturer = 1
            }
        }
    }

    /**
     * The binding is created only after the base class has bound the root view.
     */
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityLiveBinding.bind(view)
    }

    open fun setInteractionMode(isInteraction: Boolean) {
        interactionMode = isInteraction
    }

    /**
     * The people view's tag caches the last count shown, so text is rewritten only on change. A
     * null number shows as 0. The first call seeds the tag with 0, so a first count of 0 rewrites
     * nothing and the layout's initial text stays.
     */
    fun updatePeopleCount(number: Int?) {
        //保存人数数据，减少文本刷新
        if (binding?.people?.tag == null) {
            binding?.people?.tag = 0
        }
        val oldValue = binding?.people?.tag as Int?
        val numberIntValue = number.toIntOrZero()
        if (oldValue == null || oldValue != numberIntValue) {
            binding?.people?.tag = number.toIntOrZero()
            binding?.people?.text = StringUtil.getMillString(number.toIntOrZero()) + "人在看"
            binding?.liveAudience?.setPeopleText(StringUtil.getMillString(number.toIntOrZero()) + "人在看")
        }
    }

    /**
     * Every touch that lands outside the chat input while it is visible hides the keyboard. The
     * event is then dispatched as usual, so the tap also reaches whatever is under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (!KeyboardUtil.isContainsEve(binding?.liveWord?.getEditView(), ev)) {
                if (binding?.liveWord?.getEditView()?.isVisiable().toBooleanNonNull()) {
                    //点击输入框范围之外的位置，键盘隐藏
                    binding?.liveWord?.hindKeyboard(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Lecturer tagging runs at once on the caller's thread. Adding the message to the list is
     * posted to liveWord's queue, and is dropped when binding is null.
     */
    fun postMsgToWord(msgInfo: MsgInfoBean?) {
        assignLecturer(msgInfo)
        binding?.liveWord?.post {
            showMsgOnUi(msgInfo)
        }
    }

    fun setViewerCount(count: Int?) {
        viewerCount = count
    }

    fun setBaseDialog(dialog: BaseDialog?) {
        baseDialog = dialog
    }

    /** Height in px of the chat's bottom space, the placeholder that the keyboard takes. */
    fun setBottomPlaceholder(height: Int) {
        binding?.liveWord?.mBindWord?.keyboardSpace?.layoutParams?.height = height
    }

    /** A viewer's interaction in the room (type 1 like, 8 share), noted in the room's debug log. */
    fun reportInteraction(type: Int, times: Int) {
        LogUtils.logd("$TAG reportInteraction type=$type times=$times")
    }

    /**
     * Passes the current orientation (isH) and viewerCount to the three view groups, then sets the
     * video group's top margin. In landscape, the margin applies only with 3 viewers on a tablet.
     * In portrait, it applies unless exactly 1 viewer is shown. A null viewerCount counts as 0 for
     * the groups but is not 1, so portrait gets the margin.
     */
    fun refreshLayoutGroups() {
        val isLandscape = isH(this)
        binding?.liveVideo?.groupChange(
            isLandscape, viewerCount.toIntOrZero(),
            isLANDSCAPE, isProfession
        )
        binding?.liveAudience?.groupChange(
            isLandscape, viewerCount.toIntOrZero(),
            isLANDSCAPE
        )
        binding?.liveWord?.groupChange(
            isLandscape, viewerCount.toIntOrZero()
        )
        // The cast is to a non-null type, so this throws if binding or liveVideo is null. It must
        // run after bindView.
        val marginLayoutParams =
            (binding?.liveVideo?.layoutParams as ViewGroup.MarginLayoutParams)
        if (isLandscape) {
            if (viewerCount == 3 && DensityUtil.isTabletDevice(this)) {
                marginLayoutParams.topMargin = (getTopMargin())
            } else {
                marginLayoutParams.topMargin = 0
            }
        } else {
            if (viewerCount != 1) {
                marginLayoutParams.topMargin = (getTopMargin())
            } else {
                marginLayoutParams.topMargin = 0
            }
        }
        binding?.liveVideo?.layoutParams = (marginLayoutParams)
        // Fires liveAudience's global-layout listeners now, so anything measuring the new margins
        // runs without waiting for the next layout pass.
        binding?.liveAudience?.viewTreeObserver?.dispatchOnGlobalLayout()
    }

    /**
     * 返回按钮底部位置+40dp
     */
    fun getTopMargin(): Int {
        // Example: the back button's bottom at 120 px plus 40 dp on a 3x screen (120 px) gives
        // 240. The profession layout measures liveBack; the audience layout measures its own
        // backView.
        val rect = Rect()
        val dpBack = dip(40)
        if (isProfession) {
            binding?.liveBack?.getGlobalVisibleRect(rect)
        } else {
            binding?.liveAudience?.backView?.getGlobalVisibleRect(rect)
        }
        LogUtils.logd(TAG + " getMarginTop bottom= " + rect.bottom)
        if (baseTopOffset == 0) {
            baseTopOffset = rect.bottom
        }
        return baseTopOffset + dpBack
    }

    open fun isInteractionMode(): Boolean {
        return interactionMode
    }

    fun getViewerCount(): Int? {
        return viewerCount
    }

    /**
     * Entering interaction mode first stops liveFrame taps from toggling the chat while the
     * keyboard is up.
     */
    fun showKeyboard() {
        setInteractionMode(true)
        binding?.liveWord?.showKeyBord(this)
    }

    fun getStatusBarHeight(): Int {
        return getStatusBarHeight(this)
    }

    /**
     * Selected means the chat is hidden and the close icon is shown. onMuteClick passes the
     * current selection, so each tap flips it. Example: liveMsg selected, so isHide is true, both
     * icons are unselected and the chat is shown again. AutoTransition animates the resulting
     * changes inside liveFrame.
     */
    fun toggleHide(isHide: Boolean) {
        binding?.liveMsg?.isSelected = !isHide
        binding?.liveAudience?.mBinding?.msgButton?.isSelected = !isHide
        TransitionUtil.AutoTransition(binding?.liveFrame)
        if (isProfess()) {
            updateMsgIcon(binding?.liveMsg)
        } else {
            updateMsgIcon(binding?.liveAudience?.mBinding?.msgButton)
        }
    }

    /**
     * A null icon changes neither the icon nor the chat visibility.
     */
    fun updateMsgIcon(msgIcon: ImageView?) {
        if (msgIcon != null) {
            if (msgIcon.isSelected) {
                msgIcon.setImageResource(LiveImageResIds.ic_live_msg_close)
            } else {
                msgIcon.setImageResource(LiveImageResIds.ic_live_msg_open)
            }
            binding?.liveWord?.wordVisiable(!msgIcon.isSelected)
        }
    }

    /**
     * 添加新的画面载体
     */
    fun addLecturerView(liveLecturerBean: LiveLecturerBean) {
        // An empty key adds nothing. Each call takes the next free video slot from liveVideo and
        // registers it under the key, replacing any tile that key already had. It does not touch
        // liveViewList.
        val userKey = liveLecturerBean.userKey
        if (!userKey.isNullOrEmpty()) {
            val liveViewBean = LiveViewBean()
            liveViewBean.liveView = binding?.liveVideo?.nextVideoView
            liveViewBean.liveLecturer = liveLecturerBean
            LiveManager.liveViews[liveLecturerBean.userKey!!] = liveViewBean
            liveViewBean.liveView?.refreshInfo(liveViewBean.liveLecturer)
        }
    }

    /**
     * Debounced: each call drops a pending 555 and posts a new one 2 s later with this event's
     * msg. Example: calls at 0 s and 1.5 s deliver a single message, at 3.5 s, carrying the second
     * msg.
     */
    fun sendDelayedEvent(arg: MessageEvent) {
        handleLive.removeMessages(555)
        val message = Message().apply {
            what = 555
            obj = arg.msg
        }
        handleLive.sendMessageDelayed(message, 2000)
    }

    /**
     * 更新连麦状态
     */
    fun updateMicState(isVisible: Boolean, interactOne: LiveInteractionBean?) {
        // There are three paths. An audio interaction (interactType converting to false) only sets
        // the avatar and the floating mic bubble. A visible video interaction adds a guest tile or
        // rebinds an existing one. A hidden video interaction removes the guest's tile and reslots
        // the rest. Every call ends by recording or clearing currentInteraction.
        val isVideoMode = interactOne?.interactType.toBooleanNonNull()
        LogUtils.logd(TAG + "  updateMic setPreView isVideoMode=" + isVideoMode + " isVisible=" + isVisible + "   " + interactOne.toJson() + "==" + currentUserId)
        if (!isVideoMode) {
            binding?.micAvatar?.loadCircle(interactOne?.avatar)
            // In profession mode the bubble follows isVisible. An audience page without liveSig
            // always hides it. An audience page with liveSig follows isVisible.
            if (isProfession) {
                binding?.liveMic?.viewShow(isVisible)
            } else if (LiveManager.liveSig == null) {
                binding?.liveMic?.viewShow(false)
            } else {
                binding?.liveMic?.viewShow(isVisible)
            }
        } else if (isVisible) {
            if (currentInteraction?.userKey != interactOne?.userKey) {
                // On an audience page without liveSig, a new video guest is ignored.
                if (isProfession || LiveManager.liveSig != null) {
                    for (entry in LiveManager.liveViews.entries) {
                        // Only when exactly one tile is shown do existing tiles leave single mode;
                        // with more tiles this loop changes nothing.
                        if (viewerCount != 1) {
                            continue
                        }
                        entry.value.liveLecturer?.isSigle = !isVisible
                        entry.value.liveView?.refreshInfo(entry.value.liveLecturer)
                    }
                    val liveLecturerBean = LiveLecturerBean()
                    liveLecturerBean.lecturerId = interactOne?.userKey
                    liveLecturerBean.lecturerName = interactOne?.nickName
                    liveLecturerBean.lecturerAvatar = interactOne?.avatar
                    // Type "20" marks the tile as a guest. assignLecturer and the leave handler in
                    // update both check for it.
                    liveLecturerBean.lecturerType = "20"
                    liveLecturerBean.userKey = interactOne?.userKey
                    liveLecturerBean.isMuteVideo = false
                    liveLecturerBean.isMuteAudio = false
                    liveLecturerBean.isPreView = false
                    liveLecturerBean.isOnline = true
                    liveLecturerBean.isSigle = false
                    liveLecturerBean.isAudioOnly = false

                    //step1:使用默认空屏占位
                    addLecturerView(liveLecturerBean)
                    // The count comes from the map size after insertion: one lecturer plus the new
                    // guest gives 2. The layout is then refreshed before any stream is bound.
                    viewerCount = LiveManager.liveViews.size
                    refreshLayoutGroups()
                    //step2:绑定主屏与空屏的绑定关系
                    val liveViewBean = LiveManager.liveViews.get(interactOne?.userKey)
                    val liveUserBean = LiveUserBean()
                    liveUserBean.userId = interactOne?.userKey
                    liveUserBean.available = true
                    if (liveViewBean != null) {
                        // Only guest tiles enter liveViewList. Their order there decides which
                        // tiles move when a guest leaves.
                        LiveManager.liveViewList.add(liveViewBean)
                    }
                    // Profession mode starts the guest's remote stream. Then, when the main
                    // lecturer has a tile, its watermark bitmap is set and
                    // LiveManager.setLayout(false, isLANDSCAPE) is called.
                    if (isProfession) {
                        onInteractionReset()
                        liveViewBean?.liveView?.let {
                            LiveManager.startRemoteView(liveUserBean.userId, it.videoView, false)
                        }
                        //step3:尝试给主屏设置水印
                        liveInfo?.liveLecturer?.let { liveLecturerBean ->
                            if (!liveLecturerBean.userKey.isNullOrEmpty()) {
                                LiveManager.liveViews.get(liveLecturerBean.userKey!!)?.let { lecturerView ->
                                    lecturerView.liveView?.let {
                                        LiveManager.setBitmap(it.waterBitmap)
                                        it.refreshInfo(lecturerView.liveLecturer)
                                    }
                                }
                                LiveManager.setLayout(
                                    false,
                                    isLANDSCAPE
                                )
                            }
                        }
                    } else {
                        LogUtils.logd(TAG + "  updateMic setPreView 1")
                        // An audience member with liveSig previews their own camera when they are
                        // the guest, with video and audio unselected (on) and the watermark set.
                        // Any other guest is played as a remote view.
                        if (LiveManager.liveSig != null) {
                            if (interactOne?.userKey == currentUserId) {
                                liveViewBean?.liveView?.let {
                                    LogUtils.logd(TAG + "  updateMic setPreView 成功")
                                    LiveManager.startPreview(
                                        it.videoView!!,
                                        false,
                                        isLANDSCAPE
                                    )
                                    LiveManager.setVideoSelected(false)
                                    LiveManager.setAudioSelected(false)
                                    LiveManager.setBitmap(it.waterBitmap)
                                }
                            } else {
                                liveViewBean?.liveView?.let {
                                    LiveManager.startRemoteView(liveUserBean.userId, it.videoView, false)
                                }
                            }
                        }
                    }
                }
            } else {
                if (isProfession || LiveManager.liveSig != null) {
                    // The same video guest is shown again, so no tile is added. Its remote stream
                    // is restarted unless it is the current user.
                    if (interactOne?.userKey != currentUserId) {
                        val liveViewBean = LiveManager.liveViews.get(interactOne?.userKey)
                        onInteractionReset()
                        liveViewBean?.liveView?.let {
                            LiveManager.startRemoteView(interactOne?.userKey, it.videoView, false)
                        }
                    }
                }
            }
        } else {
            if (isProfession) {
                liveInfo?.liveLecturer?.let { liveLecturerBean ->
                    if (!liveLecturerBean.userKey.isNullOrEmpty()) {
                        // With a single lecturer, hiding a guest replaces the watermark with a 1x1
                        // bitmap.
                        if (liveInfo?.liveLecturerList?.size.toIntOrZero() == 1) {
                            LiveManager.liveViews.get(liveLecturerBean.userKey!!)?.let {
                                it.liveView?.let {
                                    val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                                    LiveManager.setBitmap(bitmap)
                                }
                            }
                        }
                    }
                }
            }
            if (isProfession || LiveManager.liveSig != null) {
                // A null or empty key skips removal and the layout refresh. viewerCount is
                // recounted right after the map removal.
                if (interactOne?.userKey.isNullOrEmpty().not()) {
                    val liveViewBean = LiveManager.liveViews.get(interactOne?.userKey)
                    LiveManager.liveViews.remove(interactOne?.userKey)
                    viewerCount = LiveManager.liveViews.size
                    // Back to one tile: the guest leaves liveViewList, profession mode sets
                    // LiveManager back to the single layout, and every remaining tile is flagged
                    // single.
                    if (viewerCount == 1) {
                        liveViewBean?.let { LiveManager.liveViewList.remove(it) }
                        if (isProfession) {
                            LiveManager.setLayout(
                                true,
                                isLANDSCAPE
                            )
                        }
                        //当前变为单屏
                        for (entry in LiveManager.liveViews.entries) {
                            entry.value.liveLecturer?.isSigle = true
                            entry.value.liveView?.refreshInfo(entry.value.liveLecturer)
                        }

                    } else if (liveViewBean != null) {
                        //当前不是单屏
                        val originIndex = LiveManager.liveViewList.indexOf(liveViewBean)
                        // A tile absent from liveViewList is only dropped from the map.
                        if (originIndex >= 0) {
                            val size = LiveManager.liveViewList.size
                            LiveManager.liveViewList.remove(liveViewBean)
                            LiveManager.liveViews.remove(liveViewBean.liveLecturer?.userKey)
                            // Reslotting runs only when the removed tile was not the last in the
                            // list. Example: with list [A, B, C], removing A (index 0 of 3)
                            // rebinds B and C to fresh slots. Removing C (index 2) leaves A and B
                            // where they are.
                            if (size - 1 != originIndex) {
                                LiveManager.liveViewList.forEach {
                                    LiveManager.liveViews.remove(it.liveLecturer?.userKey)
                                    it.liveView = binding?.liveVideo?.nextVideoView
                                    // Each remaining tile is re-registered under its key with a
                                    // new slot. It is bound as the local view for the current user
                                    // and as a remote view for anyone else.
                                    LiveManager.liveViews.put(it.liveLecturer?.userKey!!, it)
                                    it.liveView?.refreshInfo(it.liveLecturer)
                                    if (it.liveLecturer?.userKey == currentUserId) {
                                        it.liveView?.videoView?.let { videoView ->
                                            LiveManager.setLocalVideoView(videoView)
                                        }
                                    } else {
                                        it.liveView?.videoView?.let { videoView ->
                                            LiveManager.startRemoteView(
                                                it.liveLecturer?.userKey,
                                                videoView,
                                                false
                                            )
                                        }
                                    }
                                }
                                //上移后刷新所有远端视频
                                refreshVideoViews()
                            }
                            viewerCount = LiveManager.liveViews.size
                        }
                    }
                    refreshLayoutGroups()
                }
            }
        }
        // Any visible call records the interaction, including an audio one; any hidden call clears
        // it.
        if (isVisible) {
            currentInteraction = interactOne
        } else {
            currentInteraction = null
        }
    }

    /**
     * Restarts playback for every tile except the user's own. The last flag is true only when a
     * single tile is shown.
     */
    fun refreshVideoViews() {
        for ((key, value) in LiveManager.liveViews.entries) {
            if (key != currentUserId) {
                value.liveView?.let {
                    LiveManager.startRemotePlay(
                        key,
                        it.videoView,
                        viewerCount == 1
                    )
                }
            }
        }
    }

    fun getLiveViewBean(userId: String?): LiveViewBean? {
        return LiveManager.liveViews.get(userId)
    }

    /**
     * The floating mic bubble can be dragged. On down, the finger's offset inside the bubble is
     * kept, and each move places the bubble so that offset holds. The listener returns true for
     * every event, so a click fires only through performClick on up. Example: down at raw (100,
     * 200) and up at (103, 204) gives dx 3 and dy 4, which is a click; up at (110, 200) is only a
     * drag.
     */
    override fun initListener() {
        super.initListener()
        binding?.liveFrame?.setOnClickListener { onMuteClick(it) }
        binding?.liveBack?.setOnClickListener { onBackClick(it) }
        var xInView = 0f
        var yInView = 0f
        var xInScreen = 0f
        var yInScreen = 0f
        var xInScreenDown = 0f
        var yInScreenDown = 0f
        binding?.liveMic?.setOnTouchListener { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xInView = event.x
                    yInView = event.y
                    xInScreen = event.rawX
                    yInScreen = event.rawY
                    xInScreenDown = event.rawX
                    yInScreenDown = event.rawY

                }
                //手指离开屏幕，移动距离很小时视为点击
                MotionEvent.ACTION_UP -> {
                    val x = event.rawX
                    val y = event.rawY
                    val dx = Math.abs(x - xInScreenDown)
                    val dy = Math.abs(y - yInScreenDown)
                    if (dx < 5 && dy < 5) {
                        binding?.liveMic?.performClick()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    xInScreen = event.rawX
                    yInScreen = event.rawY
                    binding?.liveMic?.x = (xInScreen - xInView)
                    binding?.liveMic?.y = (yInScreen - yInView)
                }

            }
            true
        }
    }

    /**
     * Records the config id for upload logs, logs the TRTC SDK version, shows one of the two
     * layouts, and gives the mic bubble a 40% black rounded background.
     */
    override fun initViewAndData() {
        upPropertyBean.liveconfigid = liveConfigId
        val sdkversion = TRTCCloud.getSDKVersion()
        LogUtils.logd(TAG + " TRTCCloud sdkversion=" + sdkversion)
        binding?.liveProfession?.viewShow(isProfession)
        binding?.liveAudience?.viewShow(!isProfession)
        binding?.liveMic?.toSolidColor(colorRes(R.color.alpha_40_black), dip(4))
    }

    private fun onMuteClick(view: View) {
        // Only the audience layout toggles the chat on a frame tap, and not while in interaction
        // mode.
        if (!isInteractionMode() && !isProfession) {
            toggleHide(binding?.liveMsg?.isSelected.toBooleanNonNull())
        }
    }

    private fun onBackClick(view: View) {
        onLeftFinish()
    }

    /**
     * setIntent makes getIntent return the new intent. Lazy values that were already read, such as
     * liveConfigId, keep their first value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Observers are cleared before this is added, so after resume this activity is the only
        // observer LiveManager holds.
        LiveManager.clearObservers()
        LiveManager.addObserver(this)
        LiveManager.setInteractionSelected(false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            //返回按钮的选中状态用作标记，只在首次获得焦点时执行
            if (!binding?.liveBack?.isSelected.toBooleanNonNull()) {
                binding?.liveBack?.isSelected = true
                // Code 6 is queued on the main looper, so it is handled after this callback
                // returns.
                handleLive.sendEmptyMessage(6)
                binding?.liveAudience?.playAnimation()
            }
        }
    }

    fun isExiting(): Boolean {
        return exiting
    }

    open fun exitLive() {
        // All pending handler codes are cancelled first so that none fire during teardown.
        handleLive.removeCallbacksAndMessages(null)
        // While the stream is started, the page is not finished here: it is marked exiting, shows
        // loading and hands itself to LiveManager.stopLive. Otherwise a phone opened in
        // landscape is rotated back before finish.
        if (LiveManager.isStarted) {
            // Clearing isStarted first means a second exitLive call takes the finish branch and
            // does not call stopLive again.
            LiveManager.isStarted = false
            showLoading("")
            exiting = true
            LiveManager.stopLive(this)
        } else {
            if (isLANDSCAPE && !DensityUtil.isTabletDevice(this)) {
                changeH(false)
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending codes are removed before the IM room, the observer and LiveManager are released.
        configFailCount = 0
        handleLive.removeCallbacksAndMessages(null)
        ManageIm.unsubscribeLiveRoom()
        LiveManager.removeObserver(this)
        LiveManager.destroy(this)
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // Logout, 500 and 600 all end the live room; only logout shows a toast first.
            MessageEvent.MSG_LOGINOUT -> {
                toast(getString(R.string.toast_exit_live_by_im))
                onLiveEnd()
            }
            MessageEvent.MSG_CHAT_ARRIVE, MessageEvent.MSG_MQTT_CONNECT -> {
                // likePeople's selection marks that the offline hint is showing. The common hint
                // comes back only while that mark is set, and nothing here clears the mark.
                if (binding?.likePeople?.isSelected.toBooleanNonNull()) {
                    val string = getString(R.string.text_common_hint)
                    binding?.liveAudience?.setHintText(string)
                    binding?.liveWord?.setHintText(string)
                }
            }
            500 -> {
                onLiveEnd()
            }
            600 -> {
                onLiveEnd()
            }
            MessageEvent.MSG_CHAT_ARRIVE_SUB -> {
                // Classify "1" becomes type 15, the type the chat path in update shows. Classify
                // "3" keeps msgType 1520 or 1530 as its type. The message is then re-posted
                // through LiveManager's observable, so it is handled in update like room messages.
                if (event.msg is MsgInfoBean) {
                    val msgInfo = event.msg as MsgInfoBean
                    when (msgInfo.msgClassify) {
                        "1" -> {
                            msgInfo.type = 15
                        }
                        "3" -> {
                            when (msgInfo.msgType.toIntOrZero()) {
                                1520 -> msgInfo.type = 1520
                                1530 -> msgInfo.type = 1530
                            }
                        }
                    }
                    LiveManager.observable.postMessage(
                        MessageEvent(MessageEvent.MSG_LIVE_USER_MSG, LiveUserBean().apply {
                            msgInfoBean = msgInfo
                        })
                    )
                }
            }
            MessageEvent.MSG_MQTT_DISCONNECT -> {
                binding?.likePeople?.isSelected = true
                binding?.liveAudience?.setHintText("已掉线，请检查或切换网络")
                binding?.liveWord?.setHintText("已掉线，请检查或切换网络")
            }
            MessageEvent.MSG_MQTT_SUBSUCRIBE -> {
                // A String msg is the topic to retry. The failure is logged, then the topic is
                // subscribed again through the MQTT provider, if one is available.
                if (event.msg is String) {
                    val upPropertyBean = UpPropertyBean().apply {
                        targetid = liveInfo?.liveCode
                        liveconfigid = liveInfo?.liveConfigId
                    }
                    UpLogHelper.appLog(
                        "MQTT加入群聊回调错误", "200021",
                        " ", upPropertyBean
                    )
                    val mqttProvider = ARouterUtil.getMqttProvider()
                    mqttProvider?.subscribeRoomTopics(listOf(event.msg as String))
                }
            }
            MessageEvent.MSG_MQTT_SUBSUCRIBE_SUCCESS -> {
                if (!groupJoined) {
                    groupJoined = true
                    LiveManager.observable.postMessage(MessageEvent(MessageEvent.MSG_LIVE_JOIN_ROOM_SUCCESS))
                    //学员端才发送加入直播商品信息
                    if (!isProfess()) {
                        ManageIm.sendEnterOrBuyNotice(liveInfo, false, this)
                    }
                }
            }
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Args that are not MessageEvents are ignored.
        if (arg is MessageEvent) {
            val event = arg
            when (event.what) {
                MessageEvent.MSG_LIVE_USER_VIDEO -> {
                    setLiveViewByRemote(event.msg, true)
                }
                MessageEvent.MSG_LIVE_USER_LEAVE -> {
                    val liveUserBean = event.msg as LiveUserBean?
                    val userId = liveUserBean?.userId
                    val liveViewBean = getLiveViewBean(userId)
                    // A guest leaving runs the mic-hide path. A lecturer leaving keeps its view,
                    // shown muted and offline, and its remote view is stopped. userId must be non-null here.
                    if (liveViewBean?.liveLecturer?.lecturerType == "20") {
                        updateMicState(false, liveInfo?.liveInteractionBean?.firstOrNull {
                            it.userKey == userId
                        })
                    } else {
                        liveViewBean?.liveLecturer?.isOnline = false
                        liveViewBean?.liveLecturer?.isMuteAudio = true
                        liveViewBean?.liveLecturer?.isMuteVideo = true
                        liveViewBean?.liveView?.refreshInfo(liveViewBean.liveLecturer)
                        LiveManager.stopRemoteView(userId!!)
                    }
                }
                MessageEvent.MSG_LIVE_USER_AUDIO -> {
                    // Audio changes are debounced through code 555.
                    sendDelayedEvent(event)
                }
                MessageEvent.MSG_LIVE_USER_MSG -> {
                    val msgInfo = (event.msg as LiveUserBean?)?.msgInfoBean
                    LogUtils.logd(TAG + " LiveManage  MSG_LIVE_USER_MSG " + msgInfo?.type + " name=" + msgInfo?.name)
                    // Type 15 chat is shown when it targets this room's liveCode. When it targets
                    // masterLiveCode, it is shown only on a landscape launch.
                    if (msgInfo?.type == 15) {
                        if (msgInfo.targetId == liveInfo?.liveCode) {
                            postMsgToWord(msgInfo)
                        } else if (msgInfo.targetId == liveInfo?.masterLiveCode) {
                            if (isLANDSCAPE) {
                                postMsgToWord(msgInfo)
                            }
                        }
                    } else {
                        val msgInfoExtraBean = msgInfo?.msgInfoExtraBean
                        // All other types are handled only when their extra's liveConfigId matches
                        // this room.
                        if (msgInfoExtraBean?.liveConfigId == liveConfigId) {
                            when (msgInfo?.name) {
                                "liveStatistics" -> {
                                    updatePeopleCount(msgInfo.msgInfoExtraBean?.joinTimes.toIntOrZero())
                                    // The delta is the server total minus the stored total.
                                    // Example: server 25 with local 20 calls setLikeNum(5); server
                                    // 18 gives -2, which setLikeNum ignores. In profession mode it
                                    // applies only while the stream is started.
                                    val newLike =
                                        msgInfo.msgInfoExtraBean?.likeTimes.toIntOrZero() - liveInfo?.likeTimes.toIntOrZero()
                                    if (isProfession) {
                                        if (LiveManager.isStarted) {
                                            setLikeNum(newLike)
                                        }
                                    } else {
                                        setLikeNum(newLike)
                                    }
                                }
                                "configChange" -> {
                                    // Type "1" switches the audience role with openInteraction
                                    // converted from "1". Type "2" forces openInteraction to "0",
                                    // turns the role off and hides the mark. Any other type is
                                    // stored as it came. micPoint visibility then follows the
                                    // stored value.
                                    liveInfo?.openInteraction = msgInfo.msgInfoExtraBean?.type
                                    if (msgInfo.msgInfoExtraBean?.type == "1") {
                                        binding?.liveAudience?.onSwitchRole(
                                            false,
                                            liveInfo?.openInteraction.toBooleanNonNull()
                                        )
                                    } else if (msgInfo.msgInfoExtraBean?.type == "2") {
                                        liveInfo?.openInteraction = "0"
                                        binding?.liveAudience?.onSwitchRole(false, false)
                                        binding?.micPointMark?.viewGone()
                                    }
                                    binding?.micPoint?.viewShow(liveInfo?.openInteraction.toBooleanNonNull())
                                }
                                "liveStatus" -> {
                                    liveInfo?.showStatus =
                                        msgInfo.msgInfoExtraBean?.showStatus
                                    liveInfo?.streamStatus =
                                        msgInfo.msgInfoExtraBean?.streamStatus
                                    // On the audience page a status push cancels the 666 recheck
                                    // and refreshes the status text.
                                    if (!isProfession) {
                                        handleLive.removeMessages(666)
                                        binding?.liveAudience?.setStateText(liveInfo, streamLive)
                                    }
                                }
                                "liveImMessageTop" -> {
                                    // Pinning needs a non-empty message id and fetches the message
                                    // before showing it. Unpinning clears the pinned slot with
                                    // null.
                                    if (msgInfo.msgInfoExtraBean?.top.toBooleanNonNull()) {
                                        msgInfo.msgInfoExtraBean?.imMessageId?.let {
                                            if (!it.isNullOrEmpty()) {
                                                mPresenter.fetchLiveImMessage(it) {
                                                    binding?.liveWord?.addMsgTop(this@BaseLiveActivity, it)
                                                }
                                            }
                                        }
                                    } else {
                                        binding?.liveWord?.addMsgTop(this, null)
                                    }
                                }
                            }
                        }
                    }
                }
                MessageEvent.MSG_LIVE_ENTER -> {
                    LogUtils.logd(TAG + " LiveManage MSG_LIVE_ENTER onEnterRoom   ")
                    // Code 777 fires 5 s after entering. Code 409 is debounced, so this and the
                    // 802 branch share a single pending 409 that carries the latest event.
                    handleLive.sendEmptyMessageDelayed(777, 5000)
                    postDelayedUpdate(arg)
                }
                802 -> {
                    postDelayedUpdate(arg)
                }
                MessageEvent.MSG_LIVE_FIRST_FRAME -> {
                    // Only users missing from lecturerList go to the debounced 555, which they
                    // share with audio events.
                    if (event.msg is LiveUserBean) {
                        val liveUserBean = event.msg as LiveUserBean
                        val lecturer = lecturerList?.firstOrNull {
                            it.userKey == liveUserBean.userId
                        }
                        if (lecturer == null) {
                            sendDelayedEvent(event)
                        }
                    }
                }
                MessageEvent.MSG_LOADING_DISMISS -> {
                    dismissLoading()
                }
                MessageEvent.MSG_LIVE_IM_TOKEN -> {
                    liveConfigId?.let { configId ->
                        binding?.liveAudience?.postDelayed({
                            mPresenter.checkLiveStatus(configId) {
                                dismissLoading()
                            }
                        }, 5000)
                    }
                }
                MessageEvent.MSG_LIVE_IM_ERROR -> {
                    val stateCode = 0
                    val desc = ""
                    if (desc.isNotEmpty()) {
                        val content = "状态码：" + stateCode + "  " + desc
                        val upPropertyBean = UpPropertyBean().apply {
                            livecode = liveInfo?.liveCode
                            liveconfigid = liveConfigId
                        }
                        UpLogHelper.appLog(
                            "融云IM有出错", "200020",
                            content, upPropertyBean
                        )
                    }
                }
                MessageEvent.MSG_LIVE_IM_KICK -> {
                    toast(getString(R.string.toast_exit_live_by_im))
                    onLiveEnd()
                }
                MessageEvent.MSG_LIVE_RTC_ERROR -> {
                    if (event.msg is LiveUserBean) {
                        val liveUserBean = event.msg as LiveUserBean?
                        LiveManager.isStarted = false
                        dismissLoading()
                        if (LiveManager.liveSig == null && !isProfession && liveUserBean?.reason == -8) {
                            handleLive.removeMessages(666)
                            LogUtils.logd(TAG + " StandardLiveImpl MSG_LIVE_RTC_ERROR  直播拉流code=-8 disconnect 3000s重新检测 LiveManage")
                            handleLive.sendEmptyMessageDelayed(666, 3000)
                        } else {
                            onRTCError(liveUserBean)
                        }
                        // Debug builds append the reason and netQuality to imError on every error.
                        // The panel is made visible only in profession mode or when liveSig is
                        // set.
                        if (ApiH5.isDebug) {
                            binding?.imError?.movementMethod =
                                ScrollingMovementMethod.getInstance()
                            if (isProfession || LiveManager.liveSig != null) {
                                binding?.imError?.viewVisible()
                            }
                            binding?.imError?.let {
                                val builder = StringBuilder()
                                builder.append(it.text.toString())
                                builder.append(
                                    "进入直播间状态:" + liveUserBean?.reason + "  " + liveUserBean?.netQuality
                                )
                                builder.append('\n')
                                it.text = builder.toString()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes recompute the group layouts and the top margin.
        refreshLayoutGroups()
    }

    override fun initPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    override fun toast(msg: String) {
        // Every toast from this activity and its subclasses goes through ToastDialog, unless a
        // subclass overrides this.
        ToastDialog.show(msg, true)
    }

    fun getBinding(): ActivityLiveBinding? {
        return binding
    }

    fun getTitleDialog(): TitltDialog? {
        return titleDialog
    }

    fun getLecturerList(): List<LiveLecturerBean>? {
        return lecturerList
    }

    fun getLiveInfo(): LiveinfoBean? {
        return liveInfo
    }

    private fun postDelayedUpdate(arg: Any?) {
        // Debounced like sendDelayedEvent, but with code 409 and a 1 s delay, and it carries the
        // whole event rather than its msg.
        handleLive.removeMessages(409)
        val message = Message().apply {
            what = 409
            obj = arg
        }
        handleLive.sendMessageDelayed(message, 1000)
    }

    private fun showMsgOnUi(bean: MsgInfoBean?) {
        binding?.liveWord?.addMsg(bean)
    }

}

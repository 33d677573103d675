/*
 * Runs a live-room screen on top of BaseLiveActivity, driving the shared LiveManager and ManageIm
 * state. onConfige builds one view per lecturer and may start a preview. onLiveMessage handles the
 * room-enter result, and enterRoom switches the current lecturer's view to live. When lecturerType
 * is true, a bottom popup lists interaction requests: refreshLineList puts a request with status
 * "2" first, and acceptLine reorders locally, calls the presenter, then refetches. update receives
 * LiveManager observer events on the UI thread and dispatches IM commands, network quality, exits
 * and remote entries. LiveManager.isStarted gates enterRoom and is cleared in each handled exit
 * reason.
 */
package com.brivonia.livelibrary.live

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.LiveImageResIds
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.model.LiveUserBean
import com.brivonia.livelibrary.model.LiveViewBean
import com.brivonia.livelibrary.widget.LiveDialog
import com.brivonia.livelibrary.widget.LiveView
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.common.model.LiveLecturerBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.changeH
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.retPoint
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.getSpf
import com.melrenia.des.widget.dialog.TitltDialog
import io.reactivex.disposables.Disposable
import java.util.Observable

@Route(path = "/live/PLiveActivity")
class PLiveActivity : BaseLiveActivity() {

    /**
     * refreshLineList shows emptyView and hides textLiveRv when the request list is empty, and
     * does the reverse otherwise; while either is null, its toggle is skipped.
     */
    var emptyView: TextView? = null
    var textLiveRv: View? = null

    /**
     * Built on the first tap of micPoint, which also hides the red-dot mark before showing this
     * popup from the bottom.
     */
    val applyPop by lazy {
        createPop(this, R.layout.dialog_live_line, false, LinePopupInit(this)).apply {
            onDismissListeners = { }
        }
    }
    /**
     * Disposed in onDestroy after the base class has cleaned up.
     */
    var disposable: Disposable? = null
    /**
     * Set by acceptLine before the server confirms, and recomputed by refreshLineList from whether
     * any entry has status "2". An empty list returns before this flag is touched, so it keeps its
     * previous value.
     */
    var lineAccepted = false
    /**
     * Wall-clock milliseconds taken when the activity object is constructed.
     */
    var startTime = System.currentTimeMillis()
    /**
     * A child-view click on a row hands that row's item to acceptLine.
     */
    val lineAdapter by lazy {
        createAdapter(R.layout.item_live_line, LineItemConverter(this)).apply {
            setOnItemChildClickListener { _, _, position -> acceptLine(getItem(position), position) }
        }
    }

    /**
     * The enter notice is sent before any checks, so it goes out even when the method returns
     * early.
     */
    private fun enterRoom() {
        ManageIm.sendEnterOrBuyNotice(liveInfo, false, this)
        var currentLecturer = liveInfo?.liveLecturer
        if (currentLecturer == null) return
        if (currentLecturer.userKey.isNullOrEmpty()) return
        val lecturerViewBean = LiveManager.liveViews[currentLecturer.userKey!!]
        // If the room is not entered yet, message 5 is queued for 15000 ms. onLiveMessage removes
        // it and calls enterRoom again once the enter succeeds.
        if (!LiveManager.isStarted) {
            toast("正在进入房间，请稍候")
            handleLive.sendEmptyMessageDelayed(5, 15000)
            return
        }
        // Without a registered view bean and LiveView for the lecturer's userKey, nothing is
        // switched on.
        val liveViewBean: LiveViewBean = lecturerViewBean ?: return
        val liveView: LiveView = liveViewBean.liveView ?: return
        // These flags mark the lecturer as live and unmuted, so that refreshInfo below redraws the
        // view that way.
        liveViewBean.liveLecturer?.isOnline = true
        liveViewBean.liveLecturer?.isPreView = false
        liveViewBean.liveLecturer?.isMuteVideo = false
        liveViewBean.liveLecturer?.isMuteAudio = false
        // Local audio is started and audio/video are deselected before the lecturer is
        // pushed again.
        LiveManager.startLocalAudio()
        LiveManager.setAudioSelected(false)
        LiveManager.setVideoSelected(false)
        // Animates the visibility changes made below inside liveFrame.
        TransitionUtil.AutoTransition(binding?.liveFrame)
        // For lecturerType true, the mic-point button appears only when openInteraction is on. The
        // room state is reset to 0/0 and reported, and the requestCode message is sent 500 ms
        // after the status callback. Otherwise it is sent at once.
        if (currentLecturer.lecturerType.toBooleanNonNull()) {
            binding?.imgLiveMicClose?.viewVisible()
            binding?.imgLiveCameraClose?.viewVisible()
            binding?.micPoint?.viewShow(liveInfo?.openInteraction.toBooleanNonNull())
            ManageIm.roomState.status = 0
            ManageIm.roomState.type = 0
            mPresenter?.fetchLiveRoomStatus {
                handleLive.sendEmptyMessageDelayed(requestCode, 500)
            }
        } else {
            binding?.imgLiveMicClose?.viewVisible()
            binding?.imgLiveCameraClose?.viewVisible()
            handleLive.sendEmptyMessageDelayed(requestCode, 0)
        }
        liveView.refreshInfo(liveViewBean.liveLecturer)
        binding?.linNumberP?.viewVisible()
        binding?.liveMsg?.viewVisible()
        binding?.tvLiveStart?.viewGone()
        binding?.liveWord?.viewVisible()
        binding?.liveWord?.initTipView(isH(this))
    }

    /**
     * Only lecturers whose lecturerType is true keep a request list; for everyone else the call
     * does nothing.
     */
    fun refreshLineList(list: List<LiveInteractionBean>?) {
        val liveLecturer = liveInfo?.liveLecturer ?: return
        if (!liveLecturer.lecturerType.toBooleanNonNull()) return
        // A null or empty list restores the plain mic icon, hides the markers and clears the
        // adapter.
        if (list.isNullOrEmpty()) {
            binding?.imgLiveMicPLot?.viewGone()
            binding?.micPoint?.setImageResource(LiveImageResIds.ic_live_mic_contact)
            binding?.micPointMark?.viewGone()
            emptyView?.viewVisible()
            textLiveRv?.viewGone()
            lineAdapter.replaceData(arrayListOf())
            return
        }
        // Only the first entry with status "2" counts as accepted.
        var acceptedLine: LiveInteractionBean? = null
        for (element in list) {
            if (element.status == "2") {
                acceptedLine = element
                break
            }
        }
        // The accepted entry is moved to the front and the others keep their order, e.g. [A(1),
        // B(2), C(1)] becomes [B, A, C]. Entries equal to the accepted one are skipped, so it
        // appears once.
        val newList = mutableListOf<LiveInteractionBean>()
        if (acceptedLine != null) {
            newList.add(acceptedLine)
            list.forEach {
                if (it != acceptedLine) {
                    newList.add(it)
                }
            }
        } else {
            newList.addAll(list)
        }

        liveInfo?.liveInteractionBean = newList
        lineAccepted = acceptedLine != null
        // With no accepted entry, the icon shows pending requests and the plot marker is hidden.
        // With one, the icons are left as they are.
        if (!lineAccepted) {
            binding?.micPoint?.setImageResource(LiveImageResIds.ic_live_mic_contact_p)
            binding?.imgLiveMicPLot?.viewGone()
        }
        lineAdapter.replaceData(newList)
        emptyView?.viewGone()
        textLiveRv?.viewVisible()

    }

    /**
     * Stores the server list on liveInfo and redraws it through refreshLineList.
     */
    private fun fetchLineList() {
        mPresenter.fetchInteractionList(liveConfigId) {
            liveInfo?.liveInteractionBean = it
            refreshLineList(it)
        }
    }

    /**
     * Reorders optimistically so the chosen request shows first at once. After receiveInteraction
     * answers, fetchLineList replaces this order with the server's.
     */
    fun acceptLine(item: LiveInteractionBean?, position: Int) {
        lineAccepted = true
        val newList = mutableListOf<LiveInteractionBean>()
        item?.let { newList.add(item) }
        lineAdapter.data.forEach {
            if (item != it) {
                newList.add(it)
            }
        }
        lineAdapter.replaceData(newList)
        liveInfo?.liveInteractionBean = newList
        mPresenter.receiveInteraction(liveConfigId.getEmpty(), item?.id!!) {
            fetchLineList()
        }
    }
    /**
     * Shows the video area and a loading state. When isStartLive is set, message 5 acts as a
     * 15-second wait that onLiveMessage cancels.
     */
    override fun lecturerPreView(liveinfoBean: LiveinfoBean?, isStartLive: Boolean) {
        binding?.liveVideo?.viewVisible()
        showLoading("")
        if (isStartLive)
            handleLive.sendEmptyMessageDelayed(5, 15000)
        if (liveinfoBean != null) {
            // initLive runs only when liveSigBean exists. The anchor is marked single when exactly
            // one lecturer is listed.
            liveinfoBean.liveSigBean?.run {
                isAnchor = true
                isSigle = liveinfoBean.liveLecturerList?.size == 1
                LiveManager.initLive(liveinfoBean)
            }
        }
    }

    /**
     * Any stored interaction requests switch the mic icon to its pending form before the lecturer
     * views are rebuilt.
     */
    override fun onConfige(liveinfoBean: LiveinfoBean?, isCountdown: Boolean) {
        super.onConfige(liveinfoBean, isCountdown)
        if (!liveInfo?.liveInteractionBean.isNullOrEmpty()) {
            binding?.micPoint?.setImageResource(LiveImageResIds.ic_live_mic_contact_p)
        }
        setViewerCount(lecturerList?.size.toIntOrZero())
        // Views are cleared first, so a repeated configuration does not keep views from the
        // previous one.
        LiveManager.liveViews.clear()
        lecturerList?.forEachIndexed { index, lecturer ->
            val name =
                if (index == lecturerList?.size.toIntOrZero() - 1) lecturer.lecturerName else lecturer.lecturerName.toString() + "、"
            // Only the current lecturer, and only when isProfession is true, starts in preview
            // mode.
            if (lecturer.userKey == liveinfoBean?.liveLecturer?.userKey && isProfession) {
                lecturer.isPreView = true
            }
            // Each lecturer starts offline with audio and video. A saved lecturerTypeCopy
            // overrides lecturerType before the view is added.
            lecturer.isOnline = false
            lecturer.isAudioOnly = false
            lecturer.isSigle = viewerCount == 1
            if (!lecturer.lecturerTypeCopy.isNullOrEmpty()) lecturer.lecturerType = lecturer.lecturerTypeCopy
            addLecturerView(lecturer)
        }
        updatePeopleCount(liveInfo?.joinTimes.toIntOrZero())
        setBottomPlaceholder(0)
        refreshLayoutGroups()
        // The signing bean takes the current user id before a preview can pass it to
        // LiveManager.initLive.
        liveinfoBean?.liveSigBean?.userId = currentUserId
        if (lecturerList.isNullOrEmpty()) return
        // Show statuses 1 and 2 both start the preview. Any other status leaves the room waiting.
        when (liveinfoBean?.showStatus) {
            1 -> {
                lecturerPreView(liveinfoBean)
            }
            2 -> {
                lecturerPreView(liveinfoBean)
            }
        }
    }

    /**
     * Every enter result ends the loading state, resets pullCount and closes any open title
     * dialog.
     */
    override fun onLiveMessage(event: MessageEvent) {
        super.onLiveMessage(event)
        dismissLoading()
        liveInfo?.pullCount = 0
        titleDialog?.dismissAllowingStateLoss()
        val msgInfoBean = event.msg as LiveUserBean?
        LogUtils.logd("$TAG LiveManage onEnterRoom  ${msgInfoBean?.time?.toString() ?: "null"} ")
        // A positive time means the enter succeeded and marks the room as started. For example,
        // -100 is dropped silently, while 0 or another failure shows a toast and posts the message
        // into the word view.
        if (msgInfoBean?.time.toLongOrZero() > 0) {
            liveInfo?.hasEnterLive = true
            LiveManager.isStarted = true
            val lecturer = liveInfo?.liveLecturer?.userKey
            val liveViewBean = getLiveViewBean(lecturer)
            val liveView = liveViewBean?.liveView
            if (liveView != null) {
                val liveVideo: TXCloudVideoView? = liveView.videoView
                if (liveVideo != null) {
                    // The preview uses single mode when viewerCount is 1, together with the
                    // current orientation.
                    LiveManager.startPreview(liveVideo, viewerCount == 1, isLANDSCAPE)
                }
                LiveManager.setAudioSelected(true)
                LiveManager.setVideoSelected(true)
                // The watermark bitmap is applied only when more than one viewer is counted.
                if (viewerCount.toIntOrZero() > 1) {
                    LiveManager.setBitmap(liveView.waterBitmap)
                }
            }
            // A pending message 5 means enterRoom, or a started preview, is still waiting. It is
            // cancelled, and enterRoom runs now.
            if (handleLive.hasMessages(5)) {
                handleLive.removeMessages(5)
                enterRoom()
            }
            refreshVideoViews()
        } else {
            if (msgInfoBean?.time == -100L) {
                return
            }
            toast("进入直播间失败 ${msgInfoBean?.time?.toString() ?: "null"}")
            postMsgToWord(msgInfoBean?.msgInfoBean)
        }
    }

    override fun onInteractionReset() {
        super.onInteractionReset()
        binding?.imgLiveMicPLot?.viewVisible()
    }

    /**
     * Taps on the frame toggle the overlay only outside interaction mode and for the
     * non-profession layout. Taps on liveMsg always toggle it.
     */
    override fun initListener() {
        super.initListener()
        binding?.liveFrame?.setOnClickListener {
            if (!isInteractionMode() && !isProfession) {
                toggleHide(binding?.liveMsg?.isSelected == true)
            }
        }
        binding?.liveMsg?.setOnClickListener {
            toggleHide(binding?.liveMsg?.isSelected == true)
        }
        binding?.tvLiveStart?.setOnClickListener {
            enterRoom()
        }
        binding?.imgLiveSwitchCamera?.setOnClickListener {
            LiveManager.toggleCamera()
        }

        binding?.imgLiveCameraClose?.setOnClickListener {
            // The non-null assertions rely on binding being set whenever the click fires.
            onCameraToggle(binding?.imgLiveCameraClose!!)
        }
        binding?.imgLiveMicClose?.setOnClickListener {
            onMicToggle(binding?.imgLiveMicClose!!)
        }
        binding?.micPoint?.setOnClickListener {
            binding?.micPointMark?.viewGone()
            applyPop.showBottom()
        }
    }


    /**
     * Styles the speed label and start button, pads the profession layout below the status bar,
     * and shows either the profession or the audience layout.
     */
    override fun initViewAndData() {
        super.initViewAndData()
        binding?.tvLiveSpeed?.toSolidColor(
            colorRes(this, R.color.alpha_30_black),
            isRound = true
        )
        binding?.micPointMark?.retPoint(true)
        binding?.liveProfession?.setPadding(0, getStatusBarHeight(this), 0, 0)
        binding?.tvLiveStart?.toSolidColor(Color.parseColor("#408BFB"), isRound = true)
        upPropertyBean.liveconfigid = liveConfigId
        LogUtils.logd(TAG + " TRTCCloud sdkversion=" + TRTCCloud.getSDKVersion())
        binding?.tvLiveSpeed?.toSolidColor(
            colorRes(this, R.color.alpha_30_black),
            isRound = true
        )
        binding?.tvLiveStart?.toSolidColor(Color.parseColor("#408BFB"), isRound = true)
        binding?.liveProfession?.viewShow(isProfession)
        binding?.liveAudience?.viewShow(!isProfession)
        binding?.micPointMark?.retPoint(true)
        binding?.liveProfession?.setPadding(0, getStatusBarHeight(this), 0, 0)
        // Posted, so layout groups and orientation are applied after the views are laid out.
        binding?.liveBack?.post {
            refreshLayoutGroups()
            changeH(isLANDSCAPE)
        }
        // Registers this activity for the update callbacks.
        LiveManager.addObserver(this)
    }

    override fun onLiveEnd() {
        exitLive()
    }

    /**
     * The back press is always consumed, and the live session ends only when the dialog reports
     * true.
     */
    override fun onBackIntercept(): Boolean {
        LiveDialog(this, isProfession, false) {
            if (it) {
                onLiveEnd()
            }
        }.show()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Leaving the screen without finishing posts an exit event and ends the live session, so a
     * stopped activity does not stay in the room.
     */
    override fun onStop() {
        super.onStop()
        LiveManager.setAudioSelected(true)
        LiveManager.setVideoSelected(true)
        LiveManager.setInteractionSelected(true)
        if (!isFinishing) {
            eventPost(MessageEvent.MSG_LIVE_EXIT)
            onLiveEnd()
        }
    }

    /**
     * All handling runs on the UI thread after the base class has seen the event. Arguments that
     * are not MessageEvent are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        this.runOnUiThread {
            super.update(o, arg)
            arg as? MessageEvent ?: return@runOnUiThread
            when (arg.what) {
                MessageEvent.MSG_LIVE_USER_MSG -> {
                    val msg = arg.msg as LiveUserBean?
                    val msgInfoBean = msg?.msgInfoBean
                    LogUtils.logd("$TAG LiveManage  MSG_LIVE_USER_MSG ${msgInfoBean?.type} name=${msgInfoBean?.name}")
                    // Type 15 messages and messages whose liveConfigId differs from this room are
                    // dropped.
                    if (msgInfoBean?.type == 15) return@runOnUiThread

                    if (msgInfoBean?.msgInfoExtraBean?.liveConfigId != liveConfigId) return@runOnUiThread
                    if (msgInfoBean?.name == "liveInteraction") {
                        // Looked up before any refetch, so it reflects the list that was stored
                        // when the message arrived.
                        val interactionInfo = liveInfo?.liveInteractionBean?.firstOrNull { it.id == msgInfoBean?.msgInfoExtraBean?.interactionId }
                        LogUtils.logd("$TAG COMMAND_LIVE_INTERACTION type=" + msgInfoBean?.msgInfoExtraBean?.type.getEmpty() + " interactionId=" + msgInfoBean?.msgInfoExtraBean?.interactionId)
                        // Types "0" and "3" refetch directly, and "1" refetches through
                        // fetchLineList. Type "2" turns the request's mic off and then refetches.
                        // Types "4" and "5" reach the same off-and-refetch steps below, and any
                        // other type is ignored.
                        when (msgInfoBean?.msgInfoExtraBean?.type.getEmpty()) {
                            "0" -> {
                                mPresenter.fetchInteractionList(liveConfigId) {
                                    liveInfo?.liveInteractionBean = it
                                    refreshLineList(it)
                                }
                                return@runOnUiThread
                            }
                            "1" -> {
                                fetchLineList()
                                return@runOnUiThread
                            }
                            "2" -> {
                                if (interactionInfo != null) {
                                    updateMicState(false, interactionInfo)
                                }
                                fetchLineList()
                                return@runOnUiThread
                            }
                            "3" -> {
                                LogUtils.logd("$TAG COMMAND_LIVE_INTERACTION 讲师接受了连线  $currentUserId   ")
                                mPresenter.fetchInteractionList(liveConfigId) {
                                    liveInfo?.liveInteractionBean = it
                                    refreshLineList(it)
                                }
                                return@runOnUiThread
                            }
                            "4" -> {
                            }
                            "5" -> {
                            }
                            else -> {
                                return@runOnUiThread
                            }
                        }
                        if (interactionInfo != null) {
                            updateMicState(false, interactionInfo)
                        }
                        fetchLineList()
                    } else if (msgInfoBean?.name == "configChange") {
                        liveInfo?.openInteraction = msgInfoBean?.msgInfoExtraBean?.type
                        if (msgInfoBean?.msgInfoExtraBean?.type == "1") {
                            binding?.liveAudience?.onSwitchRole(false, liveInfo?.openInteraction.toBooleanNonNull())
                        } else if (msgInfoBean?.msgInfoExtraBean?.type == "2") {
                            liveInfo?.openInteraction = "0"
                            binding?.liveAudience?.onSwitchRole(false, false)
                            binding?.micPointMark?.viewGone()
                        }
                        if (liveInfo?.liveLecturer?.lecturerType.toBooleanNonNull()) {
                            binding?.micPoint?.viewShow(liveInfo?.openInteraction.toBooleanNonNull())
                        }
                    }
                }
                // Network quality is shown only on the profession layout and only for LiveUserBean
                // payloads.
                MessageEvent.MSG_LIVE_NETQUALITY -> {
                    if (!isProfession) return@runOnUiThread
                    if (arg.msg !is LiveUserBean) return@runOnUiThread
                    val msg = arg.msg as LiveUserBean
                    binding?.tvLiveSpeed?.viewVisible()
                    binding?.tvLiveSpeed?.text = msg.netQuality.getEmpty()
                }
                MessageEvent.MSG_LIVE_EXIT -> {
                    if (arg.msg !is LiveUserBean) return@runOnUiThread
                    val msg = arg.msg as LiveUserBean
                    // Pending pushes (requestCode) and message 409 are cancelled first, so nothing is
                    // pushed while the room is being left.
                    handleLive.removeMessages(409)
                    handleLive.removeMessages(requestCode)
                    ManageIm.roomState.type = 2
                    when (msg.reason) {
                        0 -> {
                            // A room lecturer is the current user listed with lecturerType "1".
                            val roomLecturer: LiveLecturerBean? =
                                lecturerList?.firstOrNull { it.userKey == currentUserId && it.lecturerType == "1" }
                            if (isLANDSCAPE) {
                                changeH(false)
                            }
                            if (roomLecturer == null) {
                                dismissLoading()
                                // Without a room lecturer, a pending message 777 on a screen that
                                // is not exiting reports status 1, clears all queued messages and
                                // shows a non-cancelable dialog that finishes on confirm.
                                // Otherwise status 0 is reported and the screen finishes.
                                if (!isExiting() && handleLive.hasMessages(777)) {
                                    ManageIm.roomState.status = 1
                                    mPresenter?.fetchLiveRoomStatus { }
                                    if (LiveManager.isStarted) {
                                        LiveManager.isStarted = false
                                        LiveManager.liveInfo
                                    }
                                    handleLive.removeCallbacksAndMessages(null)
                                    TitltDialog(
                                        "温馨提示",
                                        "直播未开始，请联系主持人开播",
                                        "我知道了"
                                    ) {
                                        finish()
                                    }.apply {
                                        isCancelable = false
                                    }.show(supportFragmentManager)
                                } else {
                                    if (LiveManager.isStarted) {
                                        LiveManager.isStarted = false
                                    }
                                    ManageIm.roomState.status = 0
                                    mPresenter?.fetchLiveRoomStatus { }
                                    finish()
                                }
                            } else {
                                if (LiveManager.isStarted) {
                                    LiveManager.isStarted = false
                                }
                                // A room lecturer reports type 3 and status 0, then asks the
                                // presenter to dismiss the room and refreshes the video views.
                                ManageIm.roomState.type = 3
                                ManageIm.roomState.status = 0
                                mPresenter?.fetchLiveRoomStatus { }
                                mPresenter.dismissRoom(liveConfigId) {
                                    refreshVideoViews()
                                }
                            }
                        }
                        // Reason 1 reports status 1 and ends the session through onLiveEnd.
                        1 -> {
                            ManageIm.roomState.status = 1
                            mPresenter?.fetchLiveRoomStatus { }
                            if (LiveManager.isStarted) {
                                LiveManager.isStarted = false
                            }
                            onLiveEnd()
                        }
                        // Reason 2 commits the exit flag to preferences, drops all queued
                        // messages, restores portrait and finishes.
                        2 -> {
                            ManageIm.roomState.status = 1
                            mPresenter?.fetchLiveRoomStatus { }
                            if (LiveManager.isStarted) {
                                LiveManager.isStarted = false
                                LiveManager.liveInfo
                            }
                            getSpf().putBoolean("spf_live_exit", true).commit()
                            handleLive.removeCallbacksAndMessages(null)
                            if (isLANDSCAPE) {
                                changeH(false)
                            }
                            finish()
                        }
                    }
                }
                // A remote user entering refreshes the request list from the server.
                MessageEvent.MSG_LIVE_REMOTE_ENTER -> {
                    if (arg.msg !is LiveUserBean) return@runOnUiThread
                    mPresenter.fetchInteractionList(liveConfigId) {
                        liveInfo?.liveInteractionBean = it
                        refreshLineList(it)
                    }
                }
            }
        }
    }

}

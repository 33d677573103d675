/*
 * Adds order-end handling to the video call screen. Handler messages from the base class and from
 * PresenterApplication open an end-of-order popup, tear down the renewal UI, or leave the call.
 * The popup callback saves the user's choice on the OrderVideoBean and persists it through
 * ManageOrder; some choices also send a custom chat message through PresenterVideo. Its dismiss
 * listener may schedule a further end notification. A renewal H5 page is loaded into fra_video_h5
 * on demand, and back presses go first to that page, then to a pending-back flag, and only then to
 * exitVideo.
 */
package com.brivonia.wzhxl.module_chat.video

import android.graphics.Color
import android.os.Message
import android.view.View
import app.datetime.formatMillis
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.chat.model.MsgCustomBean
import com.brivonia.wzhxl.module_chat.dialog.TimeCountPop
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.util.isFromChatTarget
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.ManageOrder
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

@Route(path = "/chat/TVideoActivity")
class TVideoActivity :VideoActivity() {

    /**
     * The popup currently shown. Any earlier one is dismissed before a new one is assigned, so
     * only one is held here.
     */
    private var endPop: TimeCountPop? = null
    /**
     * A new fragment is created on each showRenewalH5 call and replaces whatever is in
     * fra_video_h5.
     */
    private var bottomH5Fragment: BaseH5Fragment2<*>? = null
    /**
     * Set when the H5 page reports message 400. The next back press outside the H5 panel is then
     * consumed without exiting, and the flag is cleared.
     */
    private var backIntercepted = false
    fun setPendingBack(back:Boolean) {
        backIntercepted = back
    }

    /**
     * The container stays hidden with loading shown until the page reports 51. isSelected is
     * cleared here and set to true when the user backs out of the panel, so a 51 that arrives
     * after closing does not reopen it.
     */
    private fun showRenewalH5() {
        if (binding?.fraVideoH5 != null) {
            try {
                showLoading("")
                binding?.fraVideoH5?.isSelected = false
                binding?.fraVideoH5?.viewGone()
                val transaction = supportFragmentManager.beginTransaction()
                val hadParam = orderInfo?.orderNo
                // orderNo is interpolated as is, so a null order puts the text null into the
                // query.
                val rechargeUrl = "talk/index.html#/talk/widget?command=chat-renewal&orderNo=$hadParam&topBar=false"
                if (bottomH5Fragment == null) {
                    bottomH5Fragment = null
                }
                bottomH5Fragment = ARouterUtil.getRouterConfig()?.createH5Fragment(H5ParamBean().apply {
                    url = ApiH5.hostH5 + rechargeUrl
                    source = 1200
                    immersive = 1
                    bgcolor = 0
                })
                // Message 51 ends loading, refreshes the page and reveals the panel and order
                // button. Message 400 arms the pending-back flag.
                bottomH5Fragment?.setSourceCallback { msgWhat, _ ->
                    LogUtils.logd("$TAG isIntercept $msgWhat")
                    when (msgWhat) {
                        51 -> {
                            dismissLoading()
                            bottomH5Fragment?.refreshOnUiThread()
                            if (!binding?.fraVideoH5?.isSelected.toBooleanNonNull()) {
                                binding?.fraVideoH5?.viewVisible()
                                binding?.tvVideoOrder?.isSelected = true
                                binding?.tvVideoOrder?.viewVisible()
                            }
                        }
                        400 -> {
                        setPendingBack(true)
                        }
                    }

                    false
                }
                // commitNowAllowingStateLoss commits synchronously even after state is saved. Any
                // exception in this block is reported through toastException instead of
                // propagating.
                transaction.replace(R.id.fra_video_h5, bottomH5Fragment!!).commitNowAllowingStateLoss()
            }catch (e:Exception) {
                toastException(e,"mBottomH5Fragment")
            }
        }
    }

    /**
     * The toast appears only while message 1024 is still queued. Removing that message means the
     * toast is shown at most once per queued message. Because this runs on 1023 when focused and
     * again when focus returns, a renewal that arrives while unfocused is still announced.
     */
    private fun showContinueToast() {
        //此处展示倾诉时间
        if (handler?.hasMessages(1024).toBooleanNonNull()) {
            handler?.removeMessages(1024)
            // The end time is formatted as HH:mm. An order ending at 14:30 shows 14:30, and a
            // missing order shows null.
            val endDate = orderInfo?.currentVaildOrder?.endTimeLong?.formatMillis("HH:mm")
            toast("续约成功，倾诉将在${endDate}结束")
        }
    }


    /**
     * A null order is only logged, with no popup. Otherwise a visit is logged, any old popup is
     * dismissed and a new one is shown from the bottom.
     */
    fun showEndPop(orderVideoBean: OrderVideoBean?) {
        if (orderVideoBean == null) {
            UpLogHelper.appLog("订单为空","70017")
            return
        }
        UpLogHelper.logChatIndexUpLog("talk_visit_end_notify","聊天页_结束提醒_弹窗访问",upPropertyBean)
        endPop?.dismiss()
        // type is stored on the bean first so the dismiss listener can read it. Types 1 to 3
        // update the order and return early. 0 and 4 fall through to mark the order as closed by
        // click. Any other value does nothing further.
        endPop = TimeCountPop(this,orderVideoBean){ type ->
            orderVideoBean.chooseClick = type
            when (type) {
                1 -> {
                    // Drops any pending 549 on the shared RTC handler and flags the order so auto
                    // leave is cancelled before it is persisted.
                    PresenterApplication.rtcHandler?.removeMessages(549)
                    orderVideoBean.isCancelAutoLeave = true
                    ManageOrder.updateOrder(orderVideoBean)
                    UpLogHelper.logChatIndexUpLog("chat_end_no_hungup","聊天页_结束提醒_弹窗_点击不需要挂断",upPropertyBean)
                    if (mPresenter is PresenterVideo) {
                        (mPresenter as PresenterVideo).sentMsg(orderInfo,"10",liveConfig,"不需要自动挂断了",false,"6",MsgCustomBean().apply {
                            this.type = 1
                            name = "talking_order_nofity_cancel"
                            userId = orderInfo?.userConfig?.userId
                            teacherId = orderInfo?.userConfig?.teacherId
                            orderNo = orderInfo?.orderNo
                        })
                    }
                    return@TimeCountPop
                }
                2 -> {
                    UpLogHelper.logChatIndexUpLog("chat_end_sent_order","聊天页_结束提醒_弹窗_点击发送邀请",upPropertyBean)
                    ManageOrder.updateOrder(orderVideoBean)
                    if (mPresenter is PresenterVideo) {
                        (mPresenter as PresenterVideo).sentMsg(orderInfo,"10",liveConfig,"发送邀请",false,"6",MsgCustomBean().apply {
                            this.type = 1
                            name = "talking_sent_invitation"
                            userId = orderInfo?.userConfig?.userId
                            teacherId = orderInfo?.userConfig?.teacherId
                            orderNo = orderInfo?.orderNo
                        })
                    }
                    return@TimeCountPop
                }
                3 -> {
                    UpLogHelper.logChatIndexUpLog("chat_end_hungup","聊天页_结束提醒_弹窗_点击需要挂断",upPropertyBean)
                    ManageOrder.updateOrder(orderVideoBean)
                    return@TimeCountPop
                }
                0, 4 -> {
                }
                else -> return@TimeCountPop
            }
            orderInfo?.isClickClose = true
            // A showLast30s of 2 comes from message 550, and a click lowers it to 1.
            if (orderVideoBean.showLast30s == 2) {
                orderVideoBean.showLast30s = 1
            }
            if (type == 4) {
                UpLogHelper.logChatIndexUpLog("chat_end_notify_know","聊天页_结束提醒_弹窗_点击我知道了",upPropertyBean)
            }
        }
        // Unless choice 1 was made, a teacher-side order whose showLast30s is still null gets 3
        // and a new end notify. Because showLast30s is no longer null, a later dismissal of this
        // order cannot schedule a second notify.
        endPop?.setOnDismissListeners {
            if (orderVideoBean.chooseClick != 1) {
                if (currentTeacherForTalk() && orderVideoBean.showLast30s == null) {
                    orderVideoBean.showLast30s = 3
                    PresenterApplication.sendProfessEndNotify(orderInfo,handler)
                }
            }
        }
        endPop?.showBottom()
    }

    /**
     * super runs first, then only the codes below are acted on here.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            548 -> {
                // Ignored while disconnected. The teacher side always shows the popup, while the
                // user side shows it only when isHasVideoPay is null.
                if (isConnected) {
                    if (currentTeacherForTalk()) {
                        // userCanOrder is asked only when hasNextTime is already true. Its answer
                        // overwrites hasNextTime before the popup shows, for example true becomes
                        // false when ordering is no longer possible.
                        if (orderInfo?.currentVaildOrder?.hasNextTime.toBooleanNonNull()) {
                            (mPresenter as PresenterVideo).userCanOrder(orderInfo) {
                                orderInfo?.currentVaildOrder?.hasNextTime = it
                                showEndPop(orderInfo?.currentVaildOrder)
                            }
                        } else {
                            showEndPop(orderInfo?.currentVaildOrder)
                        }
                    } else {
                        if (orderInfo?.isHasVideoPay == null) {
                            showEndPop(orderInfo?.currentVaildOrder)
                        }
                    }
                }
            }
            550 -> {
                // Marks the last-30-seconds state that a popup click later resets to 1.
                orderInfo?.currentVaildOrder?.showLast30s = 2
                showEndPop(orderInfo?.currentVaildOrder)
            }
            1023 -> {
                endPop?.dismiss()
                binding?.tvVideoOrder?.isSelected = false
                binding?.tvVideoOrder?.viewGone()
                binding?.fraVideoH5?.viewGone()
                // When unfocused, the renewal toast is left for onWindowFocusChanged.
                if (hasWindowFocus()) {
                    showContinueToast()
                }
            }
            1022 -> {
                // Leaves with code 5 and the order's timeStr.
                leaveBySelf("5", timeStr = orderInfo?.currentVaildOrder?.timeStr)
            }
        }
    }

    /**
     * On return from the floating window, user-side isHasVideoPay 1 just restores the order
     * button. A value of 3 also opens the renewal page and is lowered to 1, so the page opens
     * once. Any other value, or the teacher side, runs the auto-hangup check. On a fresh entry, an
     * end notify without a handler is sent only when auto hangup is enabled and mDayBean is null.
     */
    override fun onRtcReady() {
        super.onRtcReady()
        if (isBackByFloat) {
            if (!currentTeacherForTalk()) {
                if (orderInfo?.isHasVideoPay == 1) {
                    binding?.tvVideoOrder?.viewVisible()
                    binding?.tvVideoOrder?.isSelected = true
                } else if (orderInfo?.isHasVideoPay == 3) {
                    binding?.tvVideoOrder?.viewVisible()
                    binding?.tvVideoOrder?.isSelected = true
                    orderInfo?.isHasVideoPay = 1
                    showRenewalH5()
                } else {
                    PresenterApplication.checkAutoHangup(handler)
                }
            } else {
                PresenterApplication.checkAutoHangup(handler)
            }
        } else {
            if (orderInfo?.teacherConfig?.openAutoHangup.toBooleanNonNull()) {
                if (orderInfo?.mDayBean == null) {
                    PresenterApplication.sendProfessEndNotify(orderInfo, null)
                }
            }
        }
    }

    override fun showRecordButton() {
        super.showRecordButton()
        // The auto-hangup check also runs whenever the record button appears.
        PresenterApplication.checkAutoHangup(handler)
    }

    override fun initListener() {
        super.initListener()
        binding?.tvVideoOrder?.setOnClickListener(this)
    }

    override fun initViewAndData() {
        super.initViewAndData()
        // Draws the order button with a two-colour rounded gradient.
        binding?.tvVideoOrder?.gradientRound(Color.parseColor("#FF53FA"),Color.parseColor("#FF5374"))
        // On a fresh entry the valid order is cleared, so an earlier one is not carried over.
        // Returning from the floating window keeps it.
        if (!isBackByFloat) {
            orderInfo?.currentVaildOrder = null
        }
    }

    /**
     * Returns true on every path. With the H5 panel visible, back goes to the page first. If the
     * page does not handle it, the panel is hidden, marked isSelected so a late 51 will not reshow
     * it, and the pending-back flag is cleared.
     */
    override fun onBackIntercept(): Boolean {
        if (binding?.fraVideoH5?.isVisiable().toBooleanNonNull()) {
            val backHandled = bottomH5Fragment?.handleBackPressed().toBooleanNonNull()
            LogUtils.logd("$TAG onBackIntercept 1  $backHandled")
            if (!backHandled) {
                binding?.fraVideoH5?.isSelected = true
                binding?.fraVideoH5?.viewGone()
                backIntercepted = false
            }
        } else {
            // A pending-back flag consumes exactly one back press before exit is allowed again.
            if (!backIntercepted) {
                LogUtils.logd("$TAG onBackIntercept 2")
                exitVideo()
            } else {
                backIntercepted = false
            }
        }
        return true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The order button reopens the renewal page with a fresh fragment.
            R.id.tv_video_order -> {
                showRenewalH5()
            }
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        val any = event.msg
        when (event.what) {
            MessageEvent.MSG_CHAT_ARRIVE -> {
                if (any is MsgInfoBean) {
                    // isSend is true only when the message is not from the chat target, and only
                    // such messages act below.
                    val isSend = !isFromChatTarget(any,orderInfo)
                    when (any.msgClassify) {
                        "6" -> {
                            when (any.name) {
                                "talking_sent_invitation" -> {
                                    if (isSend) {
                                        endPop?.dismiss()
                                        showRenewalH5()
                                    }
                                }
                                "talking_order_nofity_cancel" -> {
                                    if (isSend) {
                                        endPop?.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus shows a renewal toast that was deferred while the window was unfocused.
        if (hasFocus) {
            showContinueToast()
        }
    }

}

/*
 * Dispatches messages on the live activity's looper by their what code and acts on the activity
 * and the live room managers. Code 5 refreshes the room unless refresh is disabled. Code 6 loads
 * live info through LivePresenter and posts itself again one second later on failure, counting
 * attempts in the activity's retry counter. Code 555 rebuilds the live view from msg.obj. Code 666
 * bumps the pull counter and updates the status text and debug log. Code 409 forwards a
 * MessageEvent for entering the room. The retry counter lives on the activity between loads, so it
 * must be reset on success.
 */
package com.brivonia.livelibrary.live

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brivonia.livelibrary.LiveRoomManager
import com.brivonia.livelibrary.im.ManageIm
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.liveDetail
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.dialog.TitltDialog

internal class LiveActivityHandler(
    private val liveActivity: LiveActivity,
    looper: Looper,
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            5 -> {
                if (!LiveRoomManager.isRefreshDisabled()) {
                    with(liveActivity) {
                        refreshLiveExternal(getLiveInfo(), true)
                    }
                }
            }

            // Load the live info, retrying up to three times
            6 -> {
                (liveActivity.presenter() as LivePresenter).loadLiveInfo(liveActivity.liveConfigId.getEmpty()) { resId ->
                    if (resId == null) {
                        // A null result counts as a failed attempt. Starting from 0, failures 1
                        // and 2 post message 6 again after 1000 ms. The third failure reaches 3
                        // and shows the toast instead, so no further retry is posted.
                        liveActivity.setRetryCount(liveActivity.getRetryCount() + 1)
                        if (liveActivity.getRetryCount() >= 3) {
                            liveActivity.toast("进入直播失败，请稍候再试")
                        } else {
                            this.sendEmptyMessageDelayed(6, 1000L)
                        }
                    } else {
                        //加载成功，重置次数
                        liveActivity.setRetryCount(0)
                        // The purchase dialog is shown only when the user has not bought, sellType
                        // is true and isWZH() holds. In that case the room setup in the else
                        // branch is skipped entirely.
                        if (!resId.isUserBuy.toBooleanNonNull() && resId.sellType.toBooleanNonNull() && isWZH()) {
                            val dialog = DefaultDialog(liveActivity)
                            dialog.setContent("该直播您尚未购买，请购买后观看？", "去购买", "退出直播", confirmColor = -0x10000) {
                                if (it) {
                                    liveActivity.liveConfigId?.let { liveConfigId ->
                                        liveDetail(liveConfigId, null, true)?.let { detail ->
                                            detail.jumpUrlWeb(liveActivity)
                                        }
                                    }
                                }
                                // Runs after either button, so the room is left whether or not the
                                // user chose to buy.
                                liveActivity.leaveLiveExternal()
                            }.show()
                        } else {
                            // The chat room is initialised only for service type "1", before the
                            // IM is set up from the same live info.
                            if (resId.chatRoomServiceType == "1") {
                                ManageIm.initChatRoom(BaseApplication.instance())
                            }
                            LiveRoomManager.updateLiveInfo(resId)
                            ManageIm.initIm(resId)//初始化IM
                            liveActivity.getBinding()?.liveAndienceView?.initGifeH5()
                            liveActivity.getBinding()?.liveWordView?.initData(liveActivity)
                            liveActivity.applyLiveStatusExternal(
                                resId,
                                false
                            )
                        }
                        // Logged on every successful load, including when the purchase dialog is
                        // shown.
                        UpLogHelper.logEvent(
                            "live_room",
                            "直播间_页面访问",
                            liveActivity.getUpPropertyBean()
                        )
                    }
                }
            }

            555 -> {
                // msg.obj is passed on without a type check.
                liveActivity.setLiveViewByRemoteExternal(msg.obj, needInit = false)
            }

            // RTC error: count pull retries and show the retry state
            666 -> {
                LogUtils.logd("${liveActivity.getLogTag()} StandardLiveImpl MSG_LIVE_RTC_ERROR 5s重新拉流 pullCount=${liveActivity.getLiveInfo()?.pullCount} LiveManage")
                // Increments pullCount, treating a null count as 0; nothing is stored when there
                // is no live info.
                liveActivity.getLiveInfo()?.apply { pullCount = liveActivity.getLiveInfo()?.pullCount.toIntOrZero() + 1 }
                // Every fifth pull (5, 10, 15) pushes the live info to LiveRoomManager. Every
                // sixth pull (6, 12, 18) offers the exit dialog. At 30 both happen.
                if (liveActivity.getLiveInfo()?.pullCount.toIntOrZero() % 5 == 0) {
                    LiveRoomManager.updateLiveInfo(liveActivity.getLiveInfo())
                }
                if (liveActivity.getLiveInfo()?.pullCount.toIntOrZero() % 6 == 0) {
                    // A new dialog is built only when the current one is not visible, so a dialog
                    // already showing is kept rather than stacked.
                    if (!
                        liveActivity.getTipDialog()?.isVisible.toBooleanNonNull()
                    ) {
                        // Dismisses any old hidden instance before the replacement takes its
                        // place.
                        liveActivity.getTipDialog()?.dismissAllowingStateLoss()
                        liveActivity.setTipDialog(
                            TitltDialog(
                                "温馨提示",
                                "进入直播失败，请检查网络或退出重新进入",
                                "退出重新进入"
                            ) { liveActivity.leaveLiveExternal() }
                        )
                        liveActivity.getTipDialog()?.show(
                            liveActivity.supportFragmentManager
                        )
                    }
                }
                liveActivity.getBinding()?.liveAndienceView?.setStateText(liveActivity.getLiveInfo())
                // A String payload is appended to the debug log as is; any other payload appends
                // the pull-count line.
                if (msg.obj is String) {
                    liveActivity.getBinding()?.tvDebugLog?.text =
                        "${liveActivity.getBinding()?.tvDebugLog?.text.toString()}${msg.obj}\n"
                } else {
                    liveActivity.getBinding()?.tvDebugLog?.text =
                        "${liveActivity.getBinding()?.tvDebugLog?.text}${"5s重新拉流${liveActivity.getLiveInfo()?.pullCount}"}\n"

                }
            }

            409 -> {
                // Payloads that are not a MessageEvent are ignored.
                if (msg.obj is MessageEvent) {
                    liveActivity.onEnterRoomEvent(msg.obj as MessageEvent)
                }
            }
        }
    }
}

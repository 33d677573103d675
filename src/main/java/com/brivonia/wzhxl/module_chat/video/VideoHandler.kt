/*
 * Runs the call screen's posted and delayed events on the given looper. Each message goes first to
 * the activity's own handleMessage, then its what code picks a branch: end the call, tick the
 * timer, hang up on timeout, update the network tip, or show and hide the call controls. Pending
 * messages act as shared state. A pending 11 (0xB) suppresses the network tip and control
 * toggling. A pending 0x28 marks the line-switch hint as showing until that message clears the
 * text three seconds later.
 */
package com.brivonia.wzhxl.module_chat.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brivonia.wzhxl.module_chat.chat.BaseChatActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow

class VideoHandler(private val activity: VideoActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // Every message reaches the activity first, including codes that have an empty branch
        // here, such as 10.
        activity.handleMessage(msg)
        // Branches are tested in order, so if activity.timerWhat or callTimeoutWhat ever equals
        // one of the constant codes above them, only the earlier branch runs.
        when (msg.what) {
            0x3F3 -> {
                // Clears the bridge's in-call flag, then leaves with reason "5", true as the
                // second argument and the elapsed callTime.
                BaseChatActivity.bridge.setInCall(false)
                activity.leaveBySelfDefault("5", true, activity.callTime)
                activity.toast("通话已离线")
                UpLogHelper.appLogWithDefaults("由useroffline错误退出1011", "20070")
                if (ApiH5.isDebug) {
                    // Null when no MQTT provider is available, and the debug toast then prints
                    // null.
                    val isMqttConnected = ARouterUtil.getMqttProvider()?.isMqttConnected()
                    activity.toast("发生对方退出的情况 isConnect=${ isMqttConnected }")
                }
            }
            0x65 -> {
                BaseChatActivity.bridge.setInCall(false)
                // Differs from 0x3F3 only in passing isMeLauncher() instead of true and in showing
                // no toast outside debug builds.
                activity.leaveBySelfDefault("5", activity.isMeLauncher(), activity.callTime)
                if (ApiH5.isDebug) {
                    val isMqttConnected = ARouterUtil.getMqttProvider()?.isMqttConnected()
                    activity.toast("发生对方退出的情况 isConnect=${ isMqttConnected }")
                }
                UpLogHelper.appLogWithDefaults("由useroffline错误退出101", "20070")
            }
            activity.timerWhat -> {
                activity.updateCallTimerStatic()
            }
            // Hangs up with "2" only while the call is still unconnected and this side launched
            // it; otherwise the timeout passes silently.
            activity.callTimeoutWhat -> {
                //只在连接中挂断
                if (!activity.isConnected && activity.isMeLauncher()) {
                    activity.leaveBySelfDefault("2", false, "对方无应答")
                    UpLogHelper.appLogWithDefaults(
                        "60秒超时自动挂断",
                        "20037",
                        property = activity.upPropertyBean
                    )
                }
            }
            // The whole network-tip step is skipped while message 0xB, the same code as 11 below,
            // is pending.
            5 -> {
                //网络状态提示
                if (!hasMessages(0xB)) {
                    // Missing states count as 0. With local isSame 0 and remote 2, the remote text
                    // is chosen; equal values pick the local text.
                    val isSame = VideoActivity.getNetStateMsg(activity)?.isSame.toIntOrZero()
                    val remoteIsSame = VideoActivity.getRemoteNetState(activity)?.isSame.toIntOrZero()
                    var netStateTip = ""
                    if (isSame < remoteIsSame) {
                        // While the line-switch hint is pending, the remote tip is withheld so it
                        // cannot replace that hint; a null remote state still passes the isSame
                        // check below.
                        if (!hasMessages(0x28)) {
                            val remoteState = VideoActivity.getRemoteNetState(activity)
                            if (remoteState?.isSame != 0) {
                                netStateTip = remoteState?.text.getEmpty()
                            }
                        }
                    } else {
                        val ownState = VideoActivity.getNetStateMsg(activity)
                        if (ownState?.isSame != 0) {
                            netStateTip = ownState?.text.getEmpty()
                        }
                    }
                    val localState = VideoActivity.getNetStateMsg(activity)
                    // Only states marked local are reported to the other side, as type "4" when
                    // isSame is 0 and "3" otherwise.
                    if (localState?.isLocal.toBooleanNonNull()) {
                        val type = if (localState?.isSame == 0) "4" else {
                            //教师视频通话首次网络不稳定时提示切换线路
                            if (activity.isVideo && currentTeacherForTalk() && activity.netStateCount == 0 && activity.mScreenMode < 3 && !hasMessages(
                                    0x28
                                )
                            ) {
                                // Both counters rise, so the hint is offered only while
                                // netStateCount is 0 and mScreenMode is below 3.
                                activity.netStateCount++
                                activity.mScreenMode++
                                netStateTip = "当前网络不稳定，建议尝试一下切换线路"
                                // Message 0x28 clears the status text after three seconds, and
                                // while it is pending it blocks other tips.
                                sendEmptyMessageDelayed(0x28, 3000)
                            }
                            "3"
                        }
                        //网络状态最多发送3个
                        if (localState?.times.toIntOrZero() <= 3) {
                            // Sends only while the recorded times is at most 3, with a missing
                            // value counted as 0; the callback fetches the state again before
                            // updating it.
                            activity.mPresenter.sentMsg(activity.orderInfo, type, activity.liveConfig, "", false, "3") { success ->
                                VideoActivity.getNetStateMsg(activity)?.isSentSuccess = success
                                // A failure, or a state that has become null, retries this whole
                                // branch through message 5 after two seconds; a success only
                                // increments times.
                                if (VideoActivity.getNetStateMsg(activity) != null && success) {
                                    val sentState = VideoActivity.getNetStateMsg(activity)!!
                                    sentState.times += 1
                                } else {
                                    //发送失败2秒后继续发送检测
                                    sendEmptyMessageDelayed(5, 2000)
                                }
                            }
                        }
                    }
                    if (netStateTip.isNotEmpty()) {
                        // With the hint pending, only text containing the line-switch phrase is
                        // shown, so a hint set just above survives its three seconds.
                        if (hasMessages(0x28)) {
                            //切换线路提示显示中，只显示切换线路提示
                            if (netStateTip.contains("切换线路")) {
                                activity.binding?.tvVideoTimeState?.text = netStateTip
                            }
                        } else {
                            activity.binding?.tvVideoTimeState?.text = netStateTip
                        }
                    } else {
                        // An empty tip cancels the pending hint and blanks the label at once.
                        removeMessages(0x28)
                        activity.binding?.tvVideoTimeState?.text = netStateTip
                    }
                }
            }
            // No action here, since the activity has already received this message.
            10 -> {
            }
            11 -> {
                //建立通话超时自动挂断
                UpLogHelper.appLogWithDefaults(
                    "无法在10秒内链接到服务器",
                    "2004",
                    property = activity.upPropertyBean
                )
                activity.toast("建立通话超时，建议挂断后重试！")
                // Leaves with reason "2" and the other arguments at leaveBySelfDefault's defaults.
                activity.leaveBySelfDefault("2")
            }
            20 -> {
                // Only a warning; the call is not ended here.
                if (!activity.isConnected) {
                    activity.toast("对方手机可能不在身边，建议挂断后重试！")
                }
            }
            30 -> {
                // obj must be a MessageEvent whose msg is a Boolean, or these casts throw.
                val message = msg.obj as MessageEvent
                val isShow: Boolean = message.msg as Boolean
                // Ignored while the connect timeout 11 is pending.
                if (!hasMessages(11)) {
                    // && binds first, so showing is always allowed but hiding happens only in a
                    // connected video call.
                    if (activity.isVideo && activity.isConnected || isShow) {
                        // A what of 12 animates the layout change before the views toggle.
                        if (message.what == 12) {
                            TransitionUtil.AutoTransition(activity.binding?.rootLayout)
                        }
                        activity.binding?.imgVideoMute?.viewShow(isShow)
                        activity.binding?.tvVideoMute?.viewShow(isShow)
                        activity.binding?.imgVideoClose?.viewShow(isShow)
                        activity.binding?.tvVideoClose?.viewShow(isShow)
                        activity.binding?.imgVideoLarge?.viewShow(isShow)
                        activity.binding?.tvVideoLarge?.viewShow(isShow)
                        activity.binding?.imgChatScale?.viewShow(isShow)
                        // The record and order buttons follow isShow only when already selected;
                        // unselected, they keep their current visibility.
                        if (activity.binding?.tvVideoRecord?.isSelected.toBooleanNonNull()) {
                            activity.binding?.tvVideoRecord?.viewShow(isShow)
                        }
                        if (activity.isConnected && isTalk() && !currentTeacherForTalk() && activity.binding?.tvVideoOrder?.isSelected.toBooleanNonNull()) {
                            activity.binding?.tvVideoOrder?.viewShow(isShow)
                        }
                        if (activity.isConnected && currentTeacherForTalk() && activity.isVideo) {
                            activity.binding?.tvVideoMirror?.viewShow(isShow)
                            activity.binding?.imgVideoMirror?.viewShow(isShow)
                        }
                        if (activity.isVideo) {
                            // The swap button appears only for client type "8" on a non-tablet;
                            // the vertical scale button appears for type "8" or a tall screen.
                            if (activity.liveConfig?.mqttClientType == "8" && !DensityUtil.isTabletDevice(activity)) {
                                //平板不显示互换画面
                                activity.binding?.imgChatSwitch?.viewShow(isShow)
                            }
                            if (activity.liveConfig?.mqttClientType == "8" || activity.isLongHeight) {
                                activity.binding?.imgChatScaleV?.viewShow(isShow)
                            }
                        }
                        // Outside a teacher video call the line switch is hidden regardless of
                        // isShow; during recording it is left as is.
                        if (currentTeacherForTalk() && activity.isVideo) {
                            if (!activity.liveConfig?.isRecord.toBooleanNonNull()) {
                                activity.binding?.tvVideoLineSwitch?.viewShow(isShow)
                            }
                        } else {
                            activity.binding?.tvVideoLineSwitch?.viewGone()
                        }
                    }
                }
            }
            0x28 -> {
                // Posted from the message 5 branch; clears the line-switch hint or whatever tip is
                // showing.
                activity.binding?.tvVideoTimeState?.text = ""
            }
        }
    }
}

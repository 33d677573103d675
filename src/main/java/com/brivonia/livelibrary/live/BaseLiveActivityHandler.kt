/*
 * Runs the live room's timed and posted work on the given looper, dispatching on message what. The
 * activity's requestCode drives a room-status poll that re-posts itself every minute. 666 counts
 * failed stream pulls, restarts the stream and then offers an exit dialog. 5 opens the lecturer
 * preview and 6 fetches the live config through LiveConfigFetchCallback, which gets this handler
 * so it can retry.
 */
package com.brivonia.livelibrary.live

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.im.ManageIm
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.dialog.TitltDialog

class BaseLiveActivityHandler(
    private val activity: BaseLiveActivity,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when (msg.what) {
            // Kotlin when tests branches in order, so if requestCode ever equals 555, 409, 666, 5
            // or 6, this branch wins and that constant's case never runs.
            activity.requestCode -> {
                ManageIm.roomState.status = 0
                ManageIm.roomState.type = 1
                // The poll result is discarded because LiveRoomStatusPollCallback ignores it; only
                // the request itself, after resetting roomState, matters here.
                activity.mPresenter.fetchLiveRoomStatus(
                    LiveRoomStatusPollCallback
                )
                // Re-posting itself keeps the poll going every 60 s for as long as this message
                // stays queued.
                sendEmptyMessageDelayed(activity.requestCode, 60000)
            }
            555 -> activity.setLiveViewByRemote(msg.obj, false)
            409 -> {
                if (msg.obj is MessageEvent) {
                    activity.onLiveMessage(msg.obj as MessageEvent)
                }
            }
            666 -> {
                LogUtils.logd(
                    "${activity.TAG} StandardLiveImpl MSG_LIVE_RTC_ERROR 5s重新拉流 pullCount=${activity.getLiveInfo()?.pullCount.toString()} LiveManage"
                )

                // Each failed pull raises pullCount by one; the checks below use the new value.
                activity.getLiveInfo()?.pullCount =
                    activity.getLiveInfo()?.pullCount.toIntOrZero() + 1
                // Every fifth failure restarts the stream, and every sixth offers the exit dialog.
                // For example, counts 5, 10 and 15 restart, counts 6 and 12 show the dialog, and
                // 30 does both.
                if (activity.getLiveInfo()?.pullCount.toIntOrZero() % 5 == 0) {
                    LiveManager.startLive(activity.getLiveInfo())
                }

                if (activity.getLiveInfo()?.pullCount.toIntOrZero() % 6 == 0) {
                    if (!activity.getTitleDialog()?.isVisible.toBooleanNonNull()){
                        // The previous dialog is dismissed before it is replaced, so only one exit
                        // dialog is attached at a time.
                        activity.getTitleDialog()?.dismissAllowingStateLoss()
                        activity.setTitleDialog(
                            TitltDialog(
                                "温馨提示",
                                "进入直播失败，请检查网络或退出重新进入",
                                "退出重新进入",
                                onClickListener = PullFailExitCallback(
                                    activity
                                )
                            )
                        )
                        activity.getTitleDialog()?.show(activity.supportFragmentManager)
                    }
                }
                // 拉流失败
                activity.getBinding()?.liveAudience?.setStateText(activity.getLiveInfo())
                // Each failure appends a line to imError, either the posted error text or the
                // retry count, so the text keeps growing.
                if (msg.obj is String) {
                    activity.getBinding()?.imError?.text = "${activity.getBinding()?.imError?.text.toString()}${msg.obj}\n"
                } else {
                    activity.getBinding()?.imError?.text = "${activity.getBinding()?.imError?.text.toString()}" +
                            "${"5s重新拉流${activity.getLiveInfo()?.pullCount.toString()}"}\n"
                }
            }
            5 -> {
                // The preview is skipped once LiveManager has already started.
                if (!LiveManager.isStarted) {
                    activity.lecturerPreView(activity.getLiveInfo(), true)
                }
            }
            // The callback may post 6 again to retry.
            6 -> activity.mPresenter.fetchLiveConfig(
                activity.liveConfigId.getEmpty(),
                LiveConfigFetchCallback(
                    activity,
                    this@BaseLiveActivityHandler
                )
            )
        }
    }
}

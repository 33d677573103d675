/*
 * Reflects download-progress and sleep-timer events in the playback control popup. Whatever thread
 * calls update, the event is posted to the activity's UI thread and handled by
 * handleDownloadEvent, which edits views through the binding held in speedBinding. The binding and
 * the close-timer value sit in Ref holders, so each event reads whatever the creator has stored
 * there at that moment, not at construction. Download events change the popup only when they
 * belong to the period VoiceManage reports as current and were not flagged as background
 * downloads.
 */
package com.brivonia.wzhxl.utils

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.databinding.DialogCousePlayControlBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import java.util.Observable
import java.util.Observer
import kotlin.jvm.internal.Ref

// Updates the play control popup on download progress and close-timer events.
class PeriodDownloadObserver(
    private val activity: FragmentActivity,
    private val closetime: Ref.IntRef,
    private val speedBinding: Ref.ObjectRef<DialogCousePlayControlBinding>
) :
    Observer {
    companion object {
        /**
         * Dispatches on MessageEvent.what. Any other arg type, and any what value not listed, is
         * ignored. For codes 0 to 2, msg must be a PeriodBean, since the cast throws otherwise.
         */
        private fun handleDownloadEvent(
            arg: Any?,
            closetime: Ref.IntRef,
            speedBinding: Ref.ObjectRef<DialogCousePlayControlBinding>
        ) {
            if (arg is MessageEvent) {
                when (arg.what) {
                    0 -> {
                        val messageEvent: PeriodBaseBean = arg.msg as PeriodBean
                        // Downloads flagged with isDownByBack are not reflected in this popup.
                        if (!messageEvent.isDownByBack) {
                            val periodId = messageEvent.periodId
                            val currentPeriod = VoiceManage.currentPeriod()
                            // Events for any period other than the one VoiceManage reports as
                            // current leave the popup unchanged.
                            if (periodId == currentPeriod?.periodId) {
                                // Code 0 switches the download area to its to-download row and
                                // hides the loading and success rows.
                                speedBinding.element.linDownloadLoading.viewGone()
                                speedBinding.element.linDownloadTodown.viewVisible()
                                speedBinding.element.linDownloadSuccess.viewGone()
                            }
                        }
                    }

                    1 -> {
                        val messageEvent: PeriodBaseBean = arg.msg as PeriodBean
                        if (!messageEvent.isDownByBack) {
                            val periodId = messageEvent.periodId
                            val currentPeriod = VoiceManage.currentPeriod()
                            if (periodId == currentPeriod?.periodId) {
                                speedBinding.element.tvDownloadProgress.text = messageEvent.loadingPerent
                                // The percent string becomes a 0 to 1 fraction: "45" gives 45 /
                                // 100 = 0.45, and text that does not parse becomes 0.
                                speedBinding.element.progressDownload.setPercent(messageEvent.loadingPerent.toIntOrZero().toFloat() / 100)
                            }
                        }
                    }

                    2 -> {
                        val messageEvent: PeriodBaseBean = arg.msg as PeriodBean
                        if (!messageEvent.isDownByBack) {
                            val periodId = messageEvent.periodId
                            val currentPeriod = VoiceManage.currentPeriod()
                            if (periodId == currentPeriod?.periodId) {
                                // Code 2 records the finished state on the current period itself.
                                // VideoFunPopHandler renders a download value of 2 as already
                                // downloaded.
                                VoiceManage.currentPeriod()?.isDownload = 2
                                speedBinding.element.linDownloadLoading.viewGone()
                                speedBinding.element.linDownloadTodown.viewGone()
                                speedBinding.element.linDownloadSuccess.viewVisible()
                            }
                        }
                    }

                    MessageEvent.MSG_OB_PLAY_COUNT_TIME -> {
                        // For the timer event, msg is the count as a Long, which
                        // DateUtil.calculatTime formats for display.
                        val messageEvent: Long = arg.msg as Long

                        when {
                            // A close time of zero or less counts as no timer. The label then gets
                            // the fixed not-set text in gray instead of the count.
                            closetime.element <= 0 -> {
                                speedBinding.element.tvPlayTime.text = "未设置"
                                speedBinding.element.tvPlayTime.setTextColor(Color.parseColor("#FF656A73"))
                            }

                            else -> {
                                speedBinding.element.tvPlayTime.text =
                                    DateUtil.calculatTime(messageEvent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun update(
        observable: Observable?,
        arg: Any?
    ) {
        // update runs on whichever thread notifies the observers, and views may only be touched on
        // the main thread, so handling is posted there.
        activity.runOnUiThread {
            handleDownloadEvent(
                arg,
                closetime,
                speedBinding
            )
        }
    }
}

/*
 * Cleans up when the video popup closes. It hides the system bars again when needed, then detaches
 * the observer held in updateText from both the playback and the download notifiers.
 */
package com.brivonia.wzhxl.utils

import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.melrenia.des.utils.toLongOrZero
import java.util.Observer
import kotlin.jvm.internal.Ref

// Runs when the video popup is dismissed: restores the bars if needed and unregisters the observer.
class VideoPopDismissAction(
    private val isH: Ref.BooleanRef,
    private val activity: FragmentActivity,
    private val updateText: Ref.ObjectRef<Observer?>
) : () -> Unit {
    companion object {
        private fun onVideoPopDismiss(
            isH: Ref.BooleanRef,
            activity: FragmentActivity,
            updateText: Ref.ObjectRef<Observer?>
        ) {
            // The bars are hidden when isH is set or when the service's current play time exceeds
            // VoiceManage's total. A missing service or total reads as 0, so with both missing, 0
            // > 0 is false and only isH decides.
            if (isH.element || VoiceManage.currentService()?.getCurrentPlayTime().toLongOrZero() > VoiceManage.totalPlayTime().toLongOrZero()) {
                PlaySpeetHelper.hideSystemBars(activity)
            }

            // The observer is read from its Ref at dismissal, so an observer assigned after this
            // action was built is the one removed.
            VoiceManage.removeObserver(updateText.element)
            ManagePeroidDownload.removeEventObserver(updateText.element)
        }
    }

    override fun invoke() {
        onVideoPopDismiss(
            isH,
            activity,
            updateText
        )
    }
}

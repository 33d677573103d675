/*
 * Handles the reply to a mic application. It asks for an interaction refresh, records whether the
 * application is waiting, and closes the loading dialog and the mic popup. It then reopens a newly
 * built mic popup at the bottom after a short delay.
 */
package com.brivonia.livelibrary.live

import android.view.Gravity
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class MicApplyCallback(
    private val activity: LiveActivity,
    private val popLoadDialog: Ref.ObjectRef<BaseDialog>,
    private val popup: BasePopupWindow
) : (String?) -> Unit {
    override fun invoke(cb: String?) {
        activity.presenter.refreshInteraction(activity.liveConfigId, MicApplyInnerCallback(activity))
        // A non-null reply marks the application as waiting, and null clears it.
        activity.micWaiting = cb != null
        popLoadDialog.element.dismiss()
        popup.dismiss()
        val b = activity.binding
        if (b != null) {
            b.refreshReceiver?.let {
                // The 200 ms reopen is posted only when both the binding and its refresh receiver
                // exist.
                it.postDelayed({ showPopAtBottom(activity) }, 200)
            }
        }
    }

    companion object {
        private fun showPopAtBottom(activity: LiveActivity) {
            // A null popup is skipped and nothing is shown.
            val popup = activity.createMicPopup()
            if (popup != null) {
                popup.showAtLocationBg(null, Gravity.BOTTOM)
            }
        }
    }
}

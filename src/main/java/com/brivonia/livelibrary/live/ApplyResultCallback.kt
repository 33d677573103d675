/*
 * Finishes an application on the getCarmePermission path. It refreshes the interaction list, sets
 * micOn from the result, closes the loading dialog and the apply popup, then opens micPopup at the
 * bottom.
 */
package com.brivonia.livelibrary.live

import android.view.Gravity
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class ApplyResultCallback(
    private val activity: ULiveActivity,
    private val popLoadDialog: Ref.ObjectRef<BaseDialog?>,
    private val pop: BasePopupWindow
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // The list fetch starts before the dialogs close, and its result is written by
        // ApplyListUpdateCallback.
        activity.mPresenter.fetchInteractionList(
            activity.liveConfigId,
            ApplyListUpdateCallback(activity)
        )
        // For example, null gives micOn false, and any string gives true.
        activity.micOn = it != null
        popLoadDialog.element!!.dismiss()
        pop.dismiss()
        // The 200 ms delay on likePeople lets micPopup open after pop is dismissed. Nothing is
        // shown if binding or likePeople is null.
        activity.binding?.likePeople?.postDelayed({
            showPopupAtBottom()
        }, 200)
    }

    private fun showPopupAtBottom() {
        activity.micPopup?.showAtLocationBg(null, Gravity.BOTTOM)
    }
}

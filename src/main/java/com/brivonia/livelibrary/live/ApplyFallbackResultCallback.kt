/*
 * Handles the application result on the fallback path. It runs the same steps as
 * ApplyResultCallback but refreshes the list through ApplyListUpdateFallbackCallback.
 */
package com.brivonia.livelibrary.live

import android.view.Gravity
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class ApplyFallbackResultCallback(
    private val activity: ULiveActivity,
    private val popLoadDialog: Ref.ObjectRef<BaseDialog?>,
    private val pop: BasePopupWindow
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        activity.mPresenter.fetchInteractionList(
            activity.liveConfigId,
            ApplyListUpdateFallbackCallback(activity)
        )
        // Any non-null result, even an empty string, sets micOn to true. Null sets it to false.
        activity.micOn = it != null
        popLoadDialog.element!!.dismiss()
        pop.dismiss()
        // micPopup opens 200 ms after pop is dismissed. If binding or likePeople is null, it never
        // opens.
        activity.binding?.likePeople?.postDelayed({
            showPopupAtBottom()
        }, 200)
    }

    private fun showPopupAtBottom() {
        activity.micPopup?.showAtLocationBg(null, Gravity.BOTTOM)
    }
}

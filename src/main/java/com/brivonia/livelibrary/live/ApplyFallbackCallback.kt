/*
 * Sends the interaction application on the path where ApplyClickCallback made only the
 * getPhonePermiss call. A loading dialog stays up until ApplyFallbackResultCallback closes it.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class ApplyFallbackCallback(
    private val activity: ULiveActivity,
    private val interactType: String,
    private val pop: BasePopupWindow
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        // Both arguments are ignored, so the application is sent whatever getPhonePermiss reports.
        val popLoadDialog: Ref.ObjectRef<BaseDialog?> = Ref.ObjectRef<BaseDialog?>()
        // The dialog is boxed so the result callback dismisses this same one. It must be set
        // before show runs, or the !! throws.
        popLoadDialog.element = showLoadingDialog(activity)
        popLoadDialog.element!!.show(activity.supportFragmentManager)
        activity.mPresenter.userApplyInteraction(
            activity.liveConfigId,
            interactType,
            ApplyFallbackResultCallback(activity, popLoadDialog, pop)
        )
    }
}

/*
 * Last step of the permission chain that ApplyPhoneCallback starts. When the flag it was built
 * with is true, it shows a loading dialog and sends the interaction application to the presenter.
 * It then hands the dialog and the popup on to ApplyResultCallback.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class ApplyCarmCallback(
    private val carm: Boolean,
    private val activity: ULiveActivity,
    private val interactType: String,
    private val pop: BasePopupWindow
) : (Boolean, BasePopupWindow?) -> Unit {
    override fun invoke(p1: Boolean, p2: BasePopupWindow?) {
        // The check uses carm, which is the result ApplyPhoneCallback received, and ignores p1 and
        // p2. When carm is false, nothing is sent and pop stays open.
        if (carm) {
            // The holder lets ApplyResultCallback dismiss this same dialog. The holder must be
            // filled before show runs, or the !! throws.
            val popLoadDialog: Ref.ObjectRef<BaseDialog?> = Ref.ObjectRef<BaseDialog?>()
            popLoadDialog.element = showLoadingDialog(activity)
            popLoadDialog.element!!.show(activity.supportFragmentManager)
            activity.mPresenter.userApplyInteraction(
                activity.liveConfigId,
                interactType,
                ApplyResultCallback(activity, popLoadDialog, pop)
            )

        }
    }
}

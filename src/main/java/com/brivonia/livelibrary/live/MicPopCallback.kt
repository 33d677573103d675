/*
 * Sets micOn to false whatever p1 says, then dismisses the loading dialog and the popup. The
 * holder must already contain the dialog, or the !! throws.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class MicPopCallback(
    private val activity: ULiveActivity,
    private val popLoadDialog: Ref.ObjectRef<BaseDialog?>,
    private val pop: BasePopupWindow
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.micOn = false
        popLoadDialog.element!!.dismiss()
        pop.dismiss()
    }
}

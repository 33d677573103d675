/*
 * Sets up the content of the mic-wait popup: it styles the panel and the cancel button, then wires
 * the button to withdraw the mic application. On click it shows a loading dialog, logs a cancel
 * event and asks LivePresenter to cancel for the activity's liveConfigId. The completion callback
 * clears the waiting flag and closes both the loading dialog and the popup.
 */
package com.brivonia.livelibrary.live

import android.graphics.Color
import android.view.View
import com.brivonia.livelibrary.databinding.DialogLiveMicWaitBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class MicPopViewInitializer(
    private val liveActivity: LiveActivity,
) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(view: View?, pop: BasePopupWindow) {
        // Without a content view nothing is bound or styled.
        val popView = view ?: return
        val activity = liveActivity
        DialogLiveMicWaitBinding.bind(popView).apply {
            // Two of the four corner radii are 10dp and the other two are 0.
            linLiveMicWait.cornerColor(
                Color.WHITE,
                popView.context.dip(10),
                popView.context.dip(10),
                0,
                0
            )
            tvLiveMicCancel.toSolidColor(
                Color.parseColor("#F1F2F8"),
                isCheckGradient = true
            )
            // Cancel the pending mic request
            tvLiveMicCancel.setOnClickListener {
                // The holder lets the presenter callback reach the loading dialog created here.
                val loadingDialog = Ref.ObjectRef<BaseDialog?>()
                loadingDialog.element = showLoadingDialog(activity)
                loadingDialog.element?.show(activity.supportFragmentManager)
                with(activity) {
                    UpLogHelper.logEvent(
                        "live_room_interaction_cancel",
                        "直播间_连线_取消申请",
                        getUpPropertyBean()
                    )
                }
                (activity.presenter() as LivePresenter).cancelMicApply(
                    activity.liveConfigId
                ) {
                    // Runs only when the presenter invokes the callback; until then the loading
                    // dialog and the popup stay open.
                    activity.setMicWaiting(false)
                    loadingDialog.element?.dismiss()
                    pop.dismiss()
                }
            }
        }
    }
}

/*
 * Binds the mic dialog layout inside a popup. It styles both buttons, labels the mic button by the
 * activity's on-mic state and wires the clicks. The mic button either hangs up an active
 * connection, or shows a loading dialog and applies for the mic. For the application it passes a
 * MicApplyCallback that later dismisses that loading dialog and this popup.
 */
package com.brivonia.livelibrary.live

import android.view.View
import com.brivonia.livelibrary.R.string as LiveStringIds
import com.brivonia.livelibrary.databinding.DialogLiveMicBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.getString
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

internal class MicPopInitializer(
    private val activity: LiveActivity
) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(it: View?, cb: BasePopupWindow) {
        // A null view leaves the popup unbound and without click listeners.
        if (it != null) {
            val view = DialogLiveMicBinding.bind(it)
            view.tvLiveApplyMic.toSolidColor(
                -1,
                isRound = true
            )

            view.tvLiveApplyCancel.toSolidColor(
                -1,
                isRound = true
            )
            // The label is set once at bind time and is not updated while the popup stays open.
            if (activity.isOnMicState) {
                view.tvLiveApplyMic.text = it.getString(LiveStringIds.string_live_mic_off)
            } else {
                view.tvLiveApplyMic.text = it.getString(LiveStringIds.string_live_mic)
            }
            view.tvLiveApplyMic.setOnClickListener { v ->
                onMicButtonClick(
                    activity,
                    cb,
                    v
                )
            }
            view.tvLiveApplyCancel.setOnClickListener { v -> onCancelClick(cb, v) }
        }
    }

    companion object {
        /**
         * Reads isOnMicState at click time, which can differ from the state used for the label.
         */
        private fun onMicButtonClick(activity: LiveActivity, pop: BasePopupWindow, it: View) {
            if (activity.isOnMicState) {
                UpLogHelper.logEvent("live_room_interaction_hangup", "直播间_连线_点击挂断", activity.upPropertyBean)
                resetMicStateExternal(activity)
                activity.toast("已挂断")
            } else {
                val popLoadDialog = activity.showLoadingDialog()
                popLoadDialog.show(activity.supportFragmentManager)
                UpLogHelper.logEvent("live_room_interaction_apply", "直播间_连线_点击申请", activity.upPropertyBean)
                // The loading dialog is wrapped in an ObjectRef so the callback can dismiss it
                // when the apply request answers.
                activity.presenter.applyMic(
                    activity.liveConfigId,
                    MicApplyCallback(activity, Ref.ObjectRef<BaseDialog>().apply {
                        this.element = popLoadDialog
                    }, pop)
                )
            }
        }

        private fun onCancelClick(pop: BasePopupWindow, it: View) {
            pop.dismiss()
        }
    }
}

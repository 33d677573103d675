/*
 * Builds a popup from the dialog_remote_notify layout that shows the given text in a scrollable
 * view. Tapping the confirm view runs the caller's callback and then closes the popup.
 * BasePopupWindow supplies the view through getLayout and has initView bind it.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogRemoteNotifyBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.solidColor
import com.evnevel.kcr.baselibs.R

class RemoteIMDialog(
    context: Activity,
    var text: String?,
    var onclick: () -> Unit,
) : BasePopupWindow(context) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_remote_notify, null)
    }


    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // With a null content view nothing is bound or wired.
        if (contentView != null) {
            with(DialogRemoteNotifyBinding.bind(contentView)) {
                tvShareNotify.text = text.getEmpty()
                // Lets the text view scroll its own content when the message is taller than the
                // view.
                tvShareNotify.movementMethod = ScrollingMovementMethod.getInstance()
                conDefaultDialog.solidColor(Color.WHITE, contentView.context.dip(12))
                tvShareConfirm.solidColor(contentView.context.colorRes(R.color.color_main), isRound = true)
                tvShareConfirm.setOnClickListener {
                    // onclick is read at tap time, so a later reassignment still takes effect, and
                    // it runs before dismiss.
                    onclick()
                    dismiss()
                }
            }
        }
    }

}

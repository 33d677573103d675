/*
 * A logout confirmation shown as a bottom sheet on BaseDialog. getLayout supplies the layout id,
 * and initView wires the cancel and logout rows. setWindows pins the window to the bottom at full
 * width on a transparent background. The dialog is not cancelable, so only the two rows can close
 * it.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.evnevel.kcr.baselibs.databinding.DialogLoginoutBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.evnevel.kcr.baselibs.R

/**
 * The listener is optional; if it is null, the logout row only dismisses the dialog.
 */
class DialogLoginOut(var logoutLisenter: (() -> Unit)? = null) :
    BaseDialog() {


    override fun getLayout(): Int {
        return R.layout.dialog_loginout
    }

    override fun initView(view: View?) {

        // Back presses and outside taps will not dismiss the dialog.
        isCancelable=false
        val bind = DialogLoginoutBinding.bind(view!!)

        bind.tvLoginoutCancel.setOnClickListener {
            dismiss()
        }
        bind.linLoginout.setOnClickListener {
            logoutLisenter?.invoke()
            // The listener is cleared after its first call, so a second tap before dismissal
            // cannot run logout twice.
            logoutLisenter=null
            dismiss()
        }

        bind.linLoginout.solidColor(
            Color.WHITE,
            view.context.dip(5)
        )
        bind.tvLoginoutCancel.solidColor(
            Color.WHITE,
            view.context.dip(5)
        )

    }

    override fun setWindows() {
        val window = dialog?.window
        // The window must already exist, or the !! throws.
        window!!.setGravity(Gravity.BOTTOM)
        // Zero padding lets the content reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        // ColorDrawable(0) is fully transparent, so only the rounded white rows are visible.
        window.setBackgroundDrawable(ColorDrawable(0))
    }
}

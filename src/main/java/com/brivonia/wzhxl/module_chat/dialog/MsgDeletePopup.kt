/*
 * Shows a full-screen delete confirmation on a white sheet with 16dp rounding. Confirming reports
 * 0 through onClick and then closes, while cancel or a tap on the root closes without any
 * callback.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogMsgDelBinding
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.widget.dialog.BasePopupWindow
import androidx.fragment.app.FragmentActivity

class MsgDeletePopup(
    private val fragmen: FragmentActivity,
    private val onClick: (Int) -> Unit
) :
    BasePopupWindow(fragmen) {
    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_msg_del, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.bottom_in
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.let { layout ->
            val bind = DialogMsgDelBinding.bind(layout)
            // A tap on the full-screen root dismisses with no callback, the same outcome as
            // cancel.
            bind.root.setOnClickListener { dismiss() }
            // Running on the layout's context lets dip convert both 16dp values against that
            // context.
            layout.context.run {
                bind.linMsgDel.cornerColor(
                    Color.WHITE,
                    dip(16),
                    dip(16)
                )
            }
            bind.tvMsgDel.setOnClickListener {
                // The callback runs before dismiss, so the caller acts while the popup is still
                // showing.
                onClick(0)
                dismiss()
            }
            bind.tvMsgDelCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}

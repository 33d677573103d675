/*
 * Confirmation popup where the confirm button runs the onUnbind callback and then dismisses, and
 * the cancel button only dismisses. Both button backgrounds are styled with the same colour value
 * and a 14dp size when the view is set up.
 */
package com.brivonia.meditation.view.pop

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.DialogWechatBindMBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 微信解绑弹窗
 */
class WechatUnbindPopup(
    private val activity: FragmentActivity,
    private val onUnbind: () -> Unit
) : BasePopupWindow(activity) {

    override fun getLayout(context: Context): View = View
        .inflate(context, R.layout.dialog_wechat_bind_m, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Sets the popup window as focusable before the content is bound.
        this.isFocusable = true

        contentView?.let {
            val binding = DialogWechatBindMBinding.bind(contentView)

            // Passes the colour int -1 and a 14dp value converted to pixels.
            binding.linUnbind.toSolidColor(-1, contentView.context.dip(14))
            binding.tvUnbindCancel.toSolidColor(-1, contentView.context.dip(14))

            binding.tvUnbind.setOnClickListener { onUnbindConfirmClick(it) }
            binding.tvUnbindCancel.setOnClickListener { onUnbindCancelClick(it) }
        }
    }

    /**
     * The callback runs before dismiss, so it executes while the popup is still attached.
     */
    private fun onUnbindConfirmClick(view: View) {
        onUnbind.invoke()
        this.dismiss()
    }

    private fun onUnbindCancelClick(view: View) {
        this.dismiss()
    }
}

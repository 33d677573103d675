/*
 * Confirmation popup for unbinding a WeChat account, inflated from dialog_wechat_bind. Confirming
 * runs onUnbind and then closes; cancelling only closes.
 */
package com.melrenia.des.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogWechatBindBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toSolidColor

/**
 * desc   : 微信解绑确认弹窗
 */
class WechatBindPop(
    var fragmen: FragmentActivity,
    var onUnbind: () -> Unit
) : BasePopupWindow(
    fragmen
) {


    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_wechat_bind, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Focusable, so the popup takes input focus while shown.
        isFocusable = true
        contentView?.apply {
            val binding = DialogWechatBindBinding.bind(this)
            binding.linUnbind.toSolidColor(Color.WHITE, this.context.dip(14))
            binding.tvUnbindCancel.toSolidColor(Color.WHITE, this.context.dip(14))

            binding.tvUnbind.setOnClickListener {
                // The callback runs before dismiss, so it sees the popup still open.
                onUnbind.invoke()
                dismiss()
            }

            binding.tvUnbindCancel.setOnClickListener {
                // Cancel dismisses without calling onUnbind.
                dismiss()
            }
        }
    }


}

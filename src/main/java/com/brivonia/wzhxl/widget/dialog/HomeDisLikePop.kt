/*
 * Shows a small wrap-content popup with a single dislike option. Tapping it closes the popup,
 * reports false to the dislike callback and shows a thank-you toast.
 */
package com.brivonia.wzhxl.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogHomeDislikeBinding
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.ToastDialog

class HomeDisLikePop(
    var fragmen: FragmentActivity,
    var dislike: (like: Boolean) -> Unit,
) : BasePopupWindow(fragmen) {
    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_home_dislike, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        //设置动画
        animationStyle = R.style.scale_in
        //设置宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT


        // contentView is nullable here, so when it is null no click handler is set.
        contentView?.let { ui ->
            val binding = DialogHomeDislikeBinding.bind(ui)
            // dismiss runs before the callback, so the callback sees the popup already closed.
            // From this popup the argument is always false.
            binding.dislikeText.setOnClickListener {
                dismiss()
                dislike.invoke(false)
                ToastDialog.show("谢谢你的反馈，将为你减少该类型的内容推荐")
            }
        }

    }


    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        // The dimming is applied only through this overload, and only after the window has been
        // shown.
        super.showAsDropDown(anchor, xoff, yoff)
        //使背景变暗
        setWindows(0.5f)
    }
}

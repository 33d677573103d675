/*
 * Shows a prompt offering to add a desktop widget. The popup neither takes focus nor closes on
 * outside touch, so it closes through its two buttons unless the caller dismisses it. With either
 * button, the spf_widget_book flag is stored as true before dismissing. The callback tells the
 * buttons apart: true for add and false for close.
 */
package com.brivonia.wzhxl.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogWidgetAddBinding
import com.melrenia.des.utils.spf
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 添加组件
 */
class WidgetAddPop(
    var fragmen: FragmentActivity,
    var type: Int = 0,
    var dislike: (like: Boolean) -> Unit,
) : BasePopupWindow(fragmen) {
    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_widget_add, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = false
        //设置动画
        animationStyle = R.style.scale_in
        isOutsideTouchable = false
        //设置宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT


        contentView?.let { ui ->
            val binding = DialogWidgetAddBinding.bind(ui)
            // Any positive type swaps in the meditation wording. A type of 0, the default, or a
            // negative type keeps the layout's text.
            if (type > 0) binding.tvWidgetBook.text = "添加冥想到手机桌面"
            binding.tvWidgetBook.setOnClickListener {
                dislike.invoke(true)
                spf.putBoolean("spf_widget_book", true).commit()
                dismiss()
            }
            binding.imgWidgetBookClose.setOnClickListener {
                dislike.invoke(false)
                spf.putBoolean("spf_widget_book", true).commit()
                dismiss()
            }
        }

    }



}

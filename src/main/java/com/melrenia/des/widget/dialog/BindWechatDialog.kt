/*
 * Prompt dialog with a title, content, a right-hand confirm button, an optional left button and an
 * optional close icon, all filled in from its constructor properties when the view is bound. Every
 * button reports a Boolean to onClickListener and then dismisses: true for the confirm button, and
 * false for both the left button and the close icon. The white rounded background, the button fill
 * and two gradient layers are drawn in code rather than taken from the layout.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogBindWechatBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible

/**
 * 提示框
 */

class BindWechatDialog(
    var title: String? = null,
    var content: CharSequence? = null,
    var sure: String? = null,
    var leftText: String? = null,
    var styleColor: Int = 0,
    var showClolse: Boolean = true,
    var onClickListener: ((Boolean) -> Unit)? = null
) : BaseDialog() {
    /**
     * Passes an empty title and keeps the other defaults. Because initView reads the properties at
     * bind time, they can be set after construction.
     */
    constructor() : this("")

    override fun getLayout(): Int = R.layout.dialog_bind_wechat

    /**
     * A null contentView leaves every view unset and unwired.
     */
    override fun initView(contentView: View?) {
        contentView?.let {
            val binding = DialogBindWechatBinding.bind(contentView)
            //背景
            binding.linTip.toSolidColor(Color.WHITE, it.context.dip(16))
            // 标题
            binding.tvTipTitle.text = title.getEmpty()
            // 内容
            binding.tvTipContent.text = content
            // The left button is made visible and labelled only for a non-empty leftText.
            // Otherwise its visibility stays as the layout defines it.
            if (leftText.isNullOrEmpty()) {
            } else {
                binding.tvTipLeft.viewVisible()
                binding.tvTipLeft.text = leftText.getEmpty()
            }
            binding.tvTipRight.text = sure.getEmpty()
            binding.tvTipRight.toSolidColor(
                it.colorRes(R.color.text_main),
                isCircle = true
            )
            binding.vTipBg.gradient(
                Color.parseColor("#99A1E0FF"),
                Color.parseColor("#99BDFFF1"),
                topCorner = it.context.dip(8),
                bottomCornerL = it.context.dip(8)
            )
            binding.vTipBgTwo.gradient(
                Color.TRANSPARENT,
                Color.WHITE,
                270,
                bottomCornerL = it.context.dip(8),
                topCorner = it.context.dip(8)
            )
            // The close icon's visibility follows showClolse, which defaults to true.
            binding.imgTipClose.viewShow(showClolse)
            // The listener fires before dismiss, so the caller handles the choice while the dialog
            // is still shown.
            binding.tvTipRight.setOnClickListener {
                onClickListener?.invoke(true)
                dismiss()
            }
            // The left button and the close icon both report false, so the caller cannot tell them
            // apart.
            binding.tvTipLeft.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
            binding.imgTipClose.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
        }
    }
}

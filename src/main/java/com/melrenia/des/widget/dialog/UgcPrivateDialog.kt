/*
 * Shows a non-cancelable notice that submitted content broke the rules and reports the user's
 * choice through onClickListener. Each of the three controls calls the listener and then dismisses
 * the dialog. tvUgcTopulic reports true, while tvUgcGomodi and the close icon report false.
 */
package com.melrenia.des.widget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogUgcPrivateBinding
import com.evnevel.kcr.baselibs.R
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor

class UgcPrivateDialog(var onClickListener: ((Boolean) -> Unit)? = null) : BaseDialog() {

    override fun getLayout(): Int = R.layout.dialog_ugc_private

    @SuppressLint("SetTextI18n")
    override fun initView(view: View?) {
        // With cancel disabled, the three click handlers below are the only ways out, so the
        // listener is called once for every dismissal made through them.
        isCancelable = false
        view?.apply {
            val binding = DialogUgcPrivateBinding.bind(this)
            binding.linTip.toSolidColor(Color.WHITE, this.context.dip(8))
            binding.tvTipTitle.text = "内容涉及违规信息"
            binding.tvTipContent.text = "您提交的内容涉及违规/负面信息，平台不予发布，你可选择"
            // Both gradients round their top and bottom corners by 8dp to match the 8dp white tip
            // panel.
            binding.tipBgView.gradient(
                Color.parseColor("#99A1E0FF"),
                Color.parseColor("#99BDFFF1"),
                radius = this.context.dip(8),
                bottomRadius = this.context.dip(8)
            )
            binding.tipBgTwoView.gradient(0, Color.WHITE,
                orientation = 270,
                radius = this.context.dip(8),
                bottomRadius = this.context.dip(8))
            binding.linUgc.toSolidColor(Color.parseColor("#FFF8F8FA"), this.context.dip(12))
            binding.tvUgcGomodi.toSolidColor(this.colorRes(R.color.text_main), isStroke = true)
            binding.tvUgcTopulic.toSolidColor(this.colorRes(R.color.text_main), isStroke = true)
            binding.tvUgcTopulic.setOnClickListener {
                onClickListener?.invoke(true)
                dismiss()
            }
            binding.tvUgcGomodi.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
            // Closing is reported the same as tvUgcGomodi, so callers cannot tell the two apart.
            binding.imgTipClose.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
        }
    }

}

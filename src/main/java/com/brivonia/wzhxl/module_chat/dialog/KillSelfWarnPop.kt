/*
 * Shows a full-width popup with an icon, a title and a caller-supplied Spanned message, plus
 * cancel, confirm and close controls. The base popup inflates the view through getLayout, then
 * hands it to initView, which styles the views, fills them from the constructor values and wires
 * each control to a handler. Only confirm reports back, calling onConfirmListener with 2 before
 * dismissing. Cancel and close dismiss without notifying anyone.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity

import app.ids.DrawableIds2
import com.brivonia.wzhxl.module_chat.R

import com.brivonia.wzhxl.module_chat.databinding.DialogKillselfWarnBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

@StabilityInferred(parameters = 0)
class KillSelfWarnPop(
    private val activity: FragmentActivity,
    private val fullTime: Spanned,
    private val title: String = "注意",
    private val icon: Int = DrawableIds2.ic_video_warn,
    private val bottomText: String = "我知道了",
    private val onConfirmListener: ((Int) -> Unit)? = null,
) : BasePopupWindow(activity) {

    /**
     * 取消
     * */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * 确认
     * */
    private fun onConfirmClicked(view: View) {
        // The listener is optional and always receives the fixed code 2. With no listener set, the
        // popup still dismisses.
        onConfirmListener?.invoke(2)
        dismiss()
    }

    /**
     * 取消
     * */
    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_killself_warn, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Focusable lets the popup take input focus. The width fills the screen and the height
        // wraps the content.
        this.isFocusable = true
        this.animationStyle = R.anim.scale_in
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With a null contentView nothing is bound and no click handlers are set, so no control
        // reacts.
        contentView?.run {
            val binding = DialogKillselfWarnBinding.bind(contentView)
            binding.linForbid.toSolidColor(Color.WHITE, dip(context, 24))
            binding.tvForbidFulltime.text = fullTime
            binding.tvTimeTitle.text = title
            binding.imgTimeIcon.setImageResource(icon)
            binding.tvCancel.toSolidColor(Color.parseColor("#EFF2FF"), isStroke = true)
            binding.tvCheck.gradient(
                Color.parseColor("#7591FF"),
                Color.parseColor("#6685FF"),
                0,
                null,
                dip(context, 20),
                dip(context, 20),
                dip(context, 20),
                dip(context, 20)
            )
            binding.tvCancel.setOnClickListener {
                onCancelClicked(it)
            }
            binding.tvCheck.setOnClickListener {
                onConfirmClicked(it)
            }
            binding.imgKillClose.setOnClickListener {
                onDismissClicked(it)
            }
        }
    }

}

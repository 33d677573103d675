/*
 * Shows a small non-focusable tip on a rounded grey background, with one of two texts chosen by
 * isopen at construction to say whether audio looping was just turned on or off.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.DialogLoopBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

class LoopTipPop(context: Activity, isopen: Boolean) : BasePopupWindow(context) {


    private var binding: DialogLoopBinding? = null
    private val loopOpen = isopen
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_loop, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // Width is fixed at 166 dp converted to pixels.
        width = contentView?.context?.dip(166).toIntOrZero()
        isOutsideTouchable = true
        // Not taking focus lets the screen underneath keep its input while the tip is up; outside
        // touches are still reported to the popup.
        isFocusable = false
        contentView?.let { root ->
            binding = DialogLoopBinding.bind(contentView)
            binding!!.tvLoopText.text = if (loopOpen) {
                "已打开当前音频循环 再次点击可关闭"

            } else {
                "已关闭当前音频循环"
            }
            binding!!.root.toSolidColor(
                Color.parseColor("#656A73"),
                root.context.dip(8)
            )
        }

    }
}

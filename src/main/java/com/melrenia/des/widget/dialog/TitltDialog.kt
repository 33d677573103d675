/*
 * Builds a two-button prompt dialog from its constructor properties. getLayout supplies the
 * layout, and initView binds it, fills in the title, content and button texts, then styles the
 * views according to styleColor. styleColor picks one branch (0, 30, 20, 21, or any other value)
 * that sets the background, button and text colors. All three clickable views report a Boolean to
 * onClickListener and then call dismiss(): the right button reports true, and the left button and
 * the close icon report false.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogDefaultTitleBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible

/**
 * The properties are only read inside initView, so they must be set before it runs for the values
 * to show.
 */
class TitltDialog(
    var title: String? = null,
    var content: CharSequence? = null,
    var sure: String? = null,
    var leftText: String? = null,
    var styleColor: Int = 0,
    var showClolse: Boolean = true,
    var onClickListener: ((Boolean) -> Unit)? = null
) : BaseDialog() {

    override fun getLayout(): Int {
        return R.layout.dialog_default_title
    }

    override fun initView(parent: View?) {
        // With no parent view, nothing is bound, so no text is set and no click listeners are
        // attached.
        if (parent == null) {
            return
        }
        val binding = DialogDefaultTitleBinding.bind(parent)
        binding.apply {
            linTip.toSolidColor(Color.WHITE, parent.context.dip(8))
            tvTipTitle.text = title.getEmpty()
            tvTipContent.text = content
            // The left button and its spacer are only switched visible when leftText has content;
            // otherwise they keep whatever visibility the layout gives them. The style branches
            // below repeat this check, so they only restyle the left button when it is actually
            // shown.
            if (!leftText.isNullOrEmpty()) {
                tvTipLeft.viewVisible()
                tvSpace.viewVisible()
                tvTipLeft.text = leftText.getEmpty()
                tvTipLeft.toSolidColor(Color.parseColor("#FFF2F4F5"), 0, 0, true)
            }
            tvTipRight.text = sure.getEmpty()
            // Zero is the constructor default, so a dialog built without a styleColor gets the
            // main-theme confirm button and the two gradient backgrounds.
            if (styleColor == 0) {
                //默认主题色
                tvTipRight.toSolidColor(colorRes(parent, R.color.text_main), 0, 0, true)
                vTipBg.gradient(
                    Color.parseColor("#99A1E0FF"),
                    Color.parseColor("#99BDFFF1"), 0, null,
                    parent.context.dip(8), parent.context.dip(8)
                )
                vTipBgTwo.gradient(
                    Color.TRANSPARENT,
                    Color.WHITE, 270, null,
                    parent.context.dip(8), parent.context.dip(8)
                )
            } else if (styleColor == 30) {
                if (!leftText.isNullOrEmpty()) {
                    tvTipLeft.toSolidColor(Color.parseColor("#FFEFF2FF"), 0, 0, true)
                    tvTipLeft.setTextColor(Color.parseColor("#FF6685FF"))
                }
                tvTipContent.setTextColor(colorRes(parent, R.color.text_main))
                tvTipContent.setGravity(Gravity.LEFT)
                tvTipRight.gradientRound(
                    Color.parseColor("#FF7591FF"),
                    Color.parseColor("#FF6685FF")
                )
            } else if (styleColor == 20) {
                if (!leftText.isNullOrEmpty()) {
                    tvTipLeft.toSolidColor(colorRes(parent, R.color.color_main_10), 0, 0, true)
                    tvTipLeft.setTextColor(colorRes(parent, R.color.color_main))
                }
                tvTipTitle.setTextColor(Color.parseColor("#FF1F2C5C"))
                tvTipContent.setTextColor(Color.parseColor("#FF1F2C5C"))
                tvTipContent.setGravity(Gravity.LEFT)
                tvTipRight.toSolidColor(colorRes(parent, R.color.color_main), 0, 0, true)
            } else if (styleColor == 21) {
                if (!leftText.isNullOrEmpty()) {
                    tvTipLeft.toSolidColor(Color.parseColor("#1A00CBA2"), 0, 0, true)
                    tvTipLeft.setTextColor(Color.parseColor("#FF00CBA2"))
                }
                imgNotify?.viewVisible()
                tvTipTitle.setTextColor(Color.parseColor("#FF303237"))
                tvTipContent.setTextColor(Color.parseColor("#FF303237"))
                tvTipContent.setGravity(Gravity.LEFT)
                tvTipRight.gradientRound(
                    Color.parseColor("#FF00E3A5"),
                    Color.parseColor("#FF15D3DB")
                )
            } else {
                // Any value not matched above lands here; for example, styleColor 5 gets a
                // main-color confirm button and 16f content text, with no gradient backgrounds.
                tvTipRight.toSolidColor(colorRes(parent, R.color.color_main), 0, 0, true)
                tvTipContent.textSize = 16f
            }
            imgTipClose.viewShow(showClolse)
            tvTipRight.setOnClickListener {
                onClickListener?.invoke(true)
                dismiss()
            }
            // The left button and the close icon both report false, so a caller cannot tell a
            // cancel tap from a close tap.
            tvTipLeft.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
            imgTipClose.setOnClickListener {
                onClickListener?.invoke(false)
                dismiss()
            }
        }
    }
}

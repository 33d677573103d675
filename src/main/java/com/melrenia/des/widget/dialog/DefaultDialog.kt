/*
 * A generic two-button confirm dialog. getLayout inflates the layout, and onInit binds it and
 * paints a white background with 10dp corners. Callers then call setContent to fill the text,
 * colours and handlers, and get the same dialog back for chaining. Both buttons dismiss the dialog
 * first and then report through one callback: true for confirm, false for cancel. The binding is
 * set only in onInit, so setContent must run after it; before that, every mBinding?. call is
 * silently skipped.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnevel.kcr.baselibs.databinding.DialogDefaultBinding
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.viewShow
import com.evnevel.kcr.baselibs.R

/**
 * 通用默认对话框
 */
open class DefaultDialog(var context: Activity) : BasePopupWindow(context) {
    /**
     * Null until onInit binds the inflated view.
     */
    private var mBinding: DialogDefaultBinding? = null
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_default, null)
    }

    override fun onInit(view: View) {
        super.onInit(view)
        mBinding = DialogDefaultBinding.bind(view)
        mBinding?.conDefaultDialog?.solidColor(Color.WHITE, view.context.dip(10))
    }

    /**
     * The colour defaults are read from context when the call is made, and a null colour leaves
     * that view's existing colour unchanged. If isOneChose is true, cancel is hidden and only
     * confirm remains. typeface applies to the message only, while isBold switches both buttons
     * between bold and normal.
     */
    fun setContent(
        content: CharSequence,
        sure: String = "确定",
        cancel: String = "取消",
        isOneChose: Boolean = false,
        textColor: Int? = context?.colorRes(R.color.color_main),
        canceltextColor: Int? = context?.colorRes(R.color.color_999999),
        contentColor: Int? = context?.colorRes(R.color.text_main),
        isBold: Boolean = false,
        backColor: Int = Color.WHITE,
        typeface: Typeface = Typeface.DEFAULT_BOLD,
        onClick: (Boolean) -> Unit
    ): DefaultDialog {
        mBinding?.tvDefaultText?.text = content
        mBinding?.tvDefaultText?.typeface = typeface//设置form字体粗细
        // This repaints the background with backColor, replacing the white set in onInit.
        mBinding?.conDefaultDialog?.solidColor(backColor, contentView.context.dip(10))
        // On tablets, the dialog's width is capped at 40% of its parent through a percent
        // constraint. The cast requires the container's layout params to be ConstraintLayout
        // params.
        if (DensityUtil.isTabletDevice(context)) {
            (mBinding?.conDefaultDialog?.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.4f
        }
        mBinding?.tvDefaultCancel?.text = cancel//默认取消
        mBinding?.tvDefaultCancel?.viewShow(!isOneChose)
        mBinding?.tvDefaultSure?.text = sure//默认确认
        if (isBold) {
            mBinding?.tvDefaultSure?.typeface = Typeface.DEFAULT_BOLD//form字体
            mBinding?.tvDefaultCancel?.typeface = Typeface.DEFAULT_BOLD//form字体
        } else {
            mBinding?.tvDefaultSure?.typeface = Typeface.DEFAULT//form字体
            mBinding?.tvDefaultCancel?.typeface = Typeface.DEFAULT//form字体
        }
        // Confirm dismisses the dialog, then reports true; cancel below does the same and reports
        // false.
        mBinding?.tvDefaultSure?.setOnClickListener {
            dismiss()
            onClick(true)
        }
        mBinding?.tvDefaultCancel?.setOnClickListener {
            dismiss()
            onClick(false)
        }
        canceltextColor?.let { mBinding?.tvDefaultCancel?.setTextColor(it) }
        textColor?.let { mBinding?.tvDefaultSure?.setTextColor(it) }
        contentColor?.let { mBinding?.tvDefaultText?.setTextColor(it) }
        // Returning this allows a chain such as DefaultDialog(act).setContent("msg") { ok -> }.
        return this
    }
}

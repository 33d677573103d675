/*
 * Shows a bottom-anchored, full-screen dialog with a transparent background whose content is
 * filled by a callback stored in the companion's initView. The instance initView passes its view
 * and the dialog itself to that callback. The callback is static, so it must be assigned before
 * the view is created, and every instance shares it.
 */
package com.melrenia.des.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evnevel.kcr.baselibs.R

class PopCommentDialog : BaseDialog() {
    companion object {
        var initView: ((View?, BaseDialog) -> Unit)? = null
    }

    override fun getLayout(): Int {
        return R.layout.dialog_comment
    }

    override fun initView(view: View?) {
        initView?.run {
            invoke(view, this@PopCommentDialog)
        }
        // Touches outside the content do not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        ImmersionBar.with(this, true).run {
            transparentStatusBar()
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            // Keyboard handling is enabled so the layout adjusts when the soft keyboard opens over
            // the comment input.
            keyboardEnable(true, 21)
            init()
        }
    }


    override fun setWindows() {
        // The non-null assertion requires that the dialog and its window already exist whenever
        // setWindows is called.
        dialog?.window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 背景不做限制
        }
    }

    override var onDismissListeners: (() -> Unit)? = null
}

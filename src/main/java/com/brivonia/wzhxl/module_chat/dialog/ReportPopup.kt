/*
 * Shows a small menu with one action item and a cancel item, reporting 1 or 2 through onClick
 * before it dismisses. The action item's label or visibility depends on which role check passes
 * first.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogReportBinding
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.viewGone
import com.melrenia.des.widget.dialog.BasePopupWindow
import androidx.fragment.app.FragmentActivity

class ReportPopup(
    private val fragmen: FragmentActivity,
    private val onClick: (Int) -> Unit
) :
    BasePopupWindow(fragmen) {


    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_report, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.scale_in
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView?.run {
            val dialogReportBinding = DialogReportBinding.bind(contentView)
            // The checks run in order and the first true one wins. isProfess relabels the item as
            // user settings, isWZH hides it, and currentTeacherForTalk keeps the layout's own
            // text; otherwise it becomes the counsellor's personal page.
            when {
                isProfess() -> dialogReportBinding.tvReportTa.text = "用户设置"
                isWZH() -> dialogReportBinding.tvReportTa.viewGone()
                currentTeacherForTalk() -> {

                }
                else -> dialogReportBinding.tvReportTa.text = "心理师个人页面"
            }
            // When isWZH has hidden this item it cannot be tapped, so only code 2 can be reported.
            dialogReportBinding.tvReportTa.setOnClickListener {
                onClick(1)
                dismiss()
            }
            dialogReportBinding.cancelText.setOnClickListener {
                onClick(2)
                dismiss()
            }
        }
    }
}

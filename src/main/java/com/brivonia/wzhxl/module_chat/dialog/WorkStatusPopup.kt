/*
 * Shows a full-width popup that reminds a user in the invisible state to go online before
 * replying. initView logs a visit event, styles the two buttons and the white card, builds the tip
 * text, and wires the buttons. Each click handler passes a status code to the caller's
 * onStatusSelected callback, logs its own event, then dismisses. The caller owns what the code
 * means; this popup only reports the choice.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.FragmentActivity
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogWorkBinding
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 上线提醒弹窗
 */
class WorkStatusPopup(
    private val activity: FragmentActivity,
    private val onStatusSelected: (Int) -> Unit
) : BasePopupWindow(activity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_work, null)
    }

    override fun initView(contentView: View?, pop: BasePopupWindow) {
        isFocusable = true
        setAnimationStyle(R.anim.scale_in)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // The visit event is logged on every initView call, before the null check, so it is
        // recorded even when contentView is null and no buttons get wired.
        UpLogHelper.logChatIndexUpLogWithDefaults("app_chat_work_pop_visit", "\u4e0a\u7ebf\u63d0\u9192\u5f39\u7a97_\u8bbf\u95ee")
        if (contentView != null) {
            val binding = DialogWorkBinding.bind(contentView)
            binding.tvWorkOffline.toSolidColor(
                contentView.colorRes(R.color.work_color_10),
                isStroke = true
            )
            binding.tvWorkToline.gradientRound(
                Color.parseColor("#FF00E3A5"),
                Color.parseColor("#FF15D3DB")
            )
            binding.linWork.toSolidColor(Color.WHITE, cornerRadius = contentView.context.dip(14))
            // Only the bracketed invisible tag gets the red ForegroundColorSpan. The three
            // appendLine calls put each sentence on its own line and leave a trailing newline
            // after the question.
            binding.tipText.text = buildSpannedString {
                append("当前您的状态是")
                val colorSpan = ForegroundColorSpan(contentView.colorRes(R.color.red_ff5d7d))
                inSpans(colorSpan) {
                    append("【隐身】")
                }
                appendLine()
                append("建议【在线】状态下回复用户")
                appendLine()
                append("请问是否切换当前状态？")
                appendLine()
            }

            // Each button sends its own status code to onStatusSelected: 1 from onOfflineClick, 2
            // from onUplineClick.
            binding.tvWorkOffline.setOnClickListener {
                onOfflineClick(it)
            }
            binding.tvWorkToline.setOnClickListener {
                onUplineClick(it)
            }
        }
    }

    private fun onUplineClick(view: View) {
        // The callback runs before logging and dismiss, so the caller reacts while the popup is
        // still showing.
        onStatusSelected.invoke(2)
        UpLogHelper.logChatIndexUpLogWithDefaults("app_chat_work_pop_upline", "上线提醒弹窗_立即上线")
        dismiss()
    }

    private fun onOfflineClick(view: View) {
        onStatusSelected.invoke(1)
        UpLogHelper.logChatIndexUpLogWithDefaults("app_chat_work_pop_offline", "上线提醒弹窗_离线回复")
        dismiss()
    }
}

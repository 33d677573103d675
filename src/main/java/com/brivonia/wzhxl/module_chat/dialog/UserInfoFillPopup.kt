/*
 * Shows a full-screen prompt asking the user to complete their personal information, with name
 * inserted into the second line of the tip. The fill button calls onClick and then opens the
 * in-app web form. closeImage is the only control that dismisses the popup.
 */
package com.brivonia.wzhxl.module_chat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.databinding.DialogUserinfoFillBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow
import androidx.fragment.app.FragmentActivity

class UserInfoFillPopup(
    private val fragmen: FragmentActivity,
    private val name: String,
    private val onClick: () -> Unit
) :
    BasePopupWindow(fragmen) {


    override fun getLayout(context: Context): View =
        View.inflate(context, R.layout.dialog_userinfo_fill, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        animationStyle = R.style.scale_in
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView?.run {
            val bm = DialogUserinfoFillBinding.bind(contentView)
            // 设置背景
            bm.vWaitBg.toSolidColor(Color.WHITE, context.dip(24))
            // appendLine splits the tip into two lines: a fixed request, then a sentence saying
            // the info helps name understand the user's situation faster.
            bm.userinfoTipText.text = buildString {
                append("请尽快完善个人信息")
                appendLine()
                append("以便${name}更快速了解您的情况")
            }
            // 去填写
            bm.tvUserinfoFill.gradient(
                Color.parseColor("#7591FF"),
                Color.parseColor("#6685FF"), 0, null,
                context.dip(20), context.dip(20), context.dip(20), context.dip(20)
            )
            // onClick runs before the page opens, and the popup is not dismissed here, so it stays
            // showing until closeImage is tapped. The route carries shouldBack=1, and from =
            // "chat" is passed to jumpUrlWeb.
            bm.tvUserinfoFill.setOnClickListener {
                onClick()
                "talk/index.html#/talk/userForm?shouldBack=1".jumpUrlWeb(fragmen, from = "chat")
            }
            // 关闭
            bm.closeImage.setOnClickListener { dismiss() }
        }
    }
}

/*
 * A popup telling the user their account was signed in on another phone. initView builds the
 * message from the current time in FORMAT_HM and the given text, and the confirm button only
 * dismisses the popup.
 */
package com.melrenia.des.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import com.evnevel.kcr.baselibs.databinding.DialogExitBinding
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import java.io.IOException
import com.evnevel.kcr.baselibs.R

@SuppressLint("NonConstantResourceId")
class ExitByOtherPop(context: Activity, var text: String?) : BasePopupWindow(context) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_exit, null)
    }

    @Throws(IOException::class)
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        super.initView(contentView, basePopupWindow)
        contentView?.let {
            val bind = DialogExitBinding.bind(it)

            // The time shown is the clock time when the view is built, not a time taken from the
            // other login.
            bind.tvShareNotify.text = "你的帐号于${
                DateUtil.getCurDateStr(
                    DateUtil.FORMAT_HM
                )
            }在另一台手机登录了${text}。如非本人操作，则密码可能已泄露，建议联系客服做安全处理。"

            bind.conDefaultDialog.solidColor(Color.WHITE, it.context.dip(10))

            bind.tvShareCofirm.setOnClickListener {
                dismiss()
            }

        }

    }

}

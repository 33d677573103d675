/*
 * Provides the email entry points for the login screens: a bottom pop with login, register and
 * cancel buttons, a TextView extension that fills in clickable register and forgot-password links,
 * and the two ClickableSpan classes behind those links. Whether the register and login entries
 * appear is read from the emailRegister and emailLogin flags of BaseApplication.instance.config
 * each time a pop or link text is built. Clicks either route through ARouterUtil with the caller's
 * source value passed on unchanged, or start EmailChangePWActivity from the given EmailActivity.
 */
package com.brivonia.login_ali

import android.app.Activity
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.brivonia.login_ali.databinding.DialogEmailBinding
import com.brivonia.login_ali.login.email.EmailActivity
import com.brivonia.login_ali.login.email.EmailChangePWActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewShow

object LoginUtil {

    fun showEmailPop(activity: Activity, source: Int) {
        createPop(activity, R.layout.dialog_email, false) { view, pop ->
            if (view == null) return@createPop
            val binding = DialogEmailBinding.bind(view)
            // Each button's visibility follows its config flag; a missing config passes null on to
            // toBooleanNonNull.
            binding.tvEmailOpenLogin.viewShow(BaseApplication.instance.config?.emailLogin.toBooleanNonNull())
            binding.tvEmailOpenRegister.viewShow(BaseApplication.instance.config?.emailRegister.toBooleanNonNull())

            // -1 is the ARGB int for opaque white.
            binding.linEmailRoot.cornerColor(-1, activity.dip(16), activity.dip(16))
            // Login and register route first and then dismiss the pop; cancel only dismisses.
            binding.tvEmailOpenLogin.setOnClickListener { ARouterUtil.openEmailLogin(activity, source);pop.dismiss() }
            binding.tvEmailOpenRegister.setOnClickListener { ARouterUtil.openEmailRegister(activity, source);pop.dismiss() }
            binding.tvEmailOpenCancel.setOnClickListener { pop.dismiss() }

        }.apply { showBottom() }
    }

    fun TextView.bindLinks(emailActivity: EmailActivity, source: Int) {

        // The register link and its separator appear only when emailRegister is on, so the text is
        // either "注册邮箱账号｜忘记密码" or just "忘记密码".
        text = buildSpannedString {
            if (BaseApplication.instance.config?.emailRegister.toBooleanNonNull()) {
                color(this@bindLinks.colorRes(R.color.text_sub_two)) {
                    // Spans are built with a null color, so updateDrawState never sets the paint
                    // color itself.
                    inSpans(RegisterLinkSpan(null, emailActivity, source)) {
                        append("注册邮箱账号")
                    }
                }
                append("｜")
            }

            color(this@bindLinks.colorRes(R.color.text_sub_two)) {
                inSpans(ForgotPasswordSpan(null, emailActivity)) {
                    append("忘记密码")
                }
            }
        }

        movementMethod = LinkMovementMethod.getInstance() // 不加上无法显示点击和回调
        // Hides the highlight LinkMovementMethod draws behind a pressed span.
        highlightColor = Color.TRANSPARENT
    }


    /**
     * Optional color overrides the paint color when drawn; a click opens the change-password
     * screen from the given activity.
     */
    class ForgotPasswordSpan(val color: Int?, val emailActivity: EmailActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            emailActivity.startAct(EmailChangePWActivity::class.java)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The super call sets the link color and turns underline on; this turns underline back
            // off.
            ds.isUnderlineText = false
            color?.let { ds.color = it }
        }
    }

    /**
     * A click routes to email registration like the pop's register button, but there is no pop to
     * dismiss.
     */
    class RegisterLinkSpan(val color: Int?,
                           private val emailActivity: EmailActivity, private val source: Int,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouterUtil.openEmailRegister(emailActivity, source)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            color?.let { ds.color = it }
        }
    }


}

/*
 * Drives the email verification-code screen: it takes the email address and a source value from
 * the launching Intent, shows a resend countdown and checks the 4-digit code the user enters. The
 * submit button picks one of three presenter flows by the source value. Password reset moves on to
 * EmailSetPWActivity, while both bind flows update the cached user's email and open settings.
 * Resending a code is allowed only when no timer tick is pending, so the countdown and resend
 * share `countdown` and `timerHandler`.
 */
package com.brivonia.login_ali.login.email

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.view.View

import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailAuthPwBinding
import com.brivonia.login_ali.login.LoginPresenter
import com.brivonia.login_ali.login.LoginWechatView
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.widget.views.verify.VerifyEditText

class EmailAuthPWActivity : TitleActivity<LoginPresenter>(), LoginWechatView {
    /**
     * Seconds left before a new code may be requested; it is reset to 60 each time a send
     * succeeds.
     */
    var countdown = 60
    override fun initPresenter() = LoginPresenter(this)
    /**
     * Stays null until bindView runs, which is why every view access uses safe calls.
     */
    var binding: ActivityEmailAuthPwBinding? = null
        private set

    override fun bindView(v: View) {
        super.bindView(v)
        binding = ActivityEmailAuthPwBinding.bind(v)
    }
    override fun onLoginSuccess(t: UserInfoBean?) {

    }

    override fun showLoading2() {
    }

    override fun showError(msg: String?) {
    }
    override fun getLayout() = R.layout.activity_email_auth_pw

    override fun initViewAndData() {
        // The countdown starts at once, as if a code had just been sent, so resending is blocked
        // for the first 60 seconds.
        timerHandler.sendEmptyMessageDelayed(TIMER_MSG_WHAT, TIMER_MSG_DELAY)
        val email = intent.getStringExtra(EXTRA_EMAIL)
        // A missing extra is treated as the password-reset flow.
        val emailSource = intent.getIntExtra(EXTRA_EMAIL_SOURCE, EMAIL_SOURCE_RESET_PSW)
        binding?.tipText?.text = "请输入在" + email + "收到的4位数验证码"
        binding?.codeInput?.setInputCompleteListener { codeEdit, content ->
            updateConfirmState(codeEdit, content)
        }
        binding?.submitText?.isInvalidClick {
            val code = binding?.codeInput?.content.toString()
            // The length is checked again here because the button's selected state from
            // updateConfirmState does not stop clicks.
            if (code.length != 4) {
                toast("请正确输入验证码")
                return@isInvalidClick
            }
            // Shared success handler for both bind flows; on failure it does nothing.
            val onEmailBound: (Boolean) -> Unit = { isSuccess ->
                if (isSuccess) {
                    val userInfoBean = UserInfoCache.getCachedUser()
                    userInfoBean?.email = email
                    UserInfoCache.saveUser(userInfoBean)
                    toast("邮箱绑定成功")
                    ARouterUtil.openSettings()
                }
            }
            // A source value that matches none of these constants makes the click do nothing.
            when (emailSource) {
                // Code type "1" checks a reset code; the code is then passed on so the next screen
                // can send it with the new password.
                EMAIL_SOURCE_RESET_PSW -> mPresenter.emailCheckSendCode(
                    getEmpty(email),
                    "1",
                    code
                ) { isSuccess ->
                    if (isSuccess) {
                        val intent = Intent(this, EmailSetPWActivity::class.java)
                        intent.putExtra(EXTRA_EMAIL, email)
                        intent.putExtra("emailCode", code)
                        startActivity(intent)
                    }
                }
                // After the check passes, a second presenter call (emailResetPsw) finishes the
                // bind.
                EMAIL_SOURCE_BIGIN_BIND -> mPresenter.emailCheckSendCode(
                    getEmpty(email),
                    "2",
                    code
                ) { isSuccess ->
                    // the password argument keeps its default value
                    if (isSuccess) mPresenter.emailResetPsw(getEmpty(email), code) { onEmailBound(it) }
                }
                ENCAIL_SOURCE_BIND_EMAIL -> mPresenter.emailCheckSendCode(getEmpty(email), "2", code) {
                        isSuccess ->
                    if (isSuccess) {
                        // The password comes from the extra named by EXTRA_PSW; getEmpty is
                        // applied to it before the bind call.
                        val psw = intent.getStringExtra(EXTRA_PSW)
                        mPresenter.emailBindEmail(getEmpty(email), code, getEmpty(psw), onEmailBound)
                    }
                }
            }
        }
        binding?.authCodeText?.setOnClickListener { v -> onSendCodeClick(emailSource, email) }
    }


    /**
     * 发送验证码点击
     */
    private fun onSendCodeClick(emailSource: Int, email: String?) {
        // A pending tick means the countdown is still running, so the click is ignored.
        if (timerHandler.hasMessages(TIMER_MSG_WHAT)) return
        // The code type must match the one later used in emailCheckSendCode: "1" for reset and "2"
        // for both bind sources.
        val codeType =
            if (emailSource == EMAIL_SOURCE_RESET_PSW) "1" else "2"
        mPresenter.emailSendCode(getEmpty(email), codeType) {
            countdown = 60
            timerHandler.sendEmptyMessage(TIMER_MSG_WHAT)
        }
    }

    val timerHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TIMER_MSG_WHAT -> {
                    // Example: after a send sets countdown to 60, the first tick shows 59 and each
                    // later tick comes 1000 ms after the one before. At 0 no further tick is
                    // posted, which lets onSendCodeClick send again.
                    countdown--
                    if (countdown == 0) {
                        binding?.authCodeText?.text = "重新获取"
                        binding?.authCodeText?.setTextColor(colorRes(R.color.text_sub_two))
                    } else {
                        binding?.authCodeText?.setTextColor(Color.parseColor("#C2C2C2"))
                        binding?.authCodeText?.text = "${countdown}s后重新获取"
                        sendEmptyMessageDelayed(TIMER_MSG_WHAT, TIMER_MSG_DELAY)
                    }
                }
            }
        }
    }

    /**
     * 更新确定按钮状态
     */
    private fun updateConfirmState(codeEdit: VerifyEditText?, content: String) {
        // Marks the submit button selected only when exactly 4 characters are entered.
        binding?.submitText?.isSelected = content.length == 4
    }

    override val isRegisterEventBus: Boolean get() = eventBusEnabled

    private val eventBusEnabled = true

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so the handler stops touching views after the activity is gone.
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Writes a preference under the cached user's key and posts a login event. It then opens one
     * of two routes depending on whether registerFlag is 0, and closes this screen.
     */
    override fun onLoginComplete(registerFlag: Int) {
        UserInfoCache.getCachedUser()?.let {
            RemarkPrefs.putString2(it.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(it)
        }
        if (registerFlag == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

    /**
     * Overridden to do nothing, without calling the superclass.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) = Unit
    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_EMAIL_SOURCE = "email_source"
        /**
         * The values 0, 2 and 3 choose the submit flow; EXTRA_EMAIL_SOURCE holds one of them.
         */
        const val EMAIL_SOURCE_RESET_PSW = 0
        const val EXTRA_PSW = "psw"
        const val ENCAIL_SOURCE_BIND_EMAIL = 3
        const val EMAIL_SOURCE_BIGIN_BIND = 2
        private const val TIMER_MSG_WHAT = 1
        private const val TIMER_MSG_DELAY = 1000L
    }
}

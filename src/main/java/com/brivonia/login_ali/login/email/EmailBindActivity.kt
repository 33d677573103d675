/*
 * Drives an email binding screen through up to three submit steps tracked by bindMode. Editing the
 * email resets the flow to the existence check and hides the password field. The first submit asks
 * the presenter whether the email exists: a known email gets a code sent and opens
 * EmailAuthPWActivity, while an unknown one reveals the password field for a second submit. The
 * text watchers and the agreement toggle all update the submit view's selected state through
 * updateSubmitButton, and onLoginComplete stores a preference for the cached user before routing
 * away.
 */
package com.brivonia.login_ali.login.email

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailBindBinding
import com.brivonia.login_ali.login.LoginPresenter
import com.brivonia.login_ali.login.LoginWechatView
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isPsw
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible

@Route(path = "/login/LogingEmailBind")
class EmailBindActivity : TitleActivity<LoginPresenter>(),LoginWechatView {
    override val isRegisterEventBus = true
    // 1: check whether the email exists, 2: existing email, 3: new email that needs a password
    var bindMode = 1
    /**
     * Stays null until bindView runs, and every access goes through safe calls, so anything that
     * runs earlier does nothing; only this class can assign it.
     */
    var binding : ActivityEmailBindBinding?=null
        private set
    override fun initPresenter(): LoginPresenter = LoginPresenter(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityEmailBindBinding.bind(view)
    }

    override fun showLoading2() {

    }

    override fun showError(msg: String?) {

    }

    override fun onLoginSuccess(userInfo: UserInfoBean?) {

    }

    override fun getLayout(): Int =R.layout.activity_email_bind

    /**
     * Wires the listeners. Each listener reads the current bindMode and the field text at the
     * moment it fires, so the order of user actions decides which branch runs.
     */
    override fun initViewAndData() {

        binding?.phoneInput?.requestFocus()
        binding?.phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit, even a single character, returns the flow to the existence check, so a
                // changed email is always checked again before a code is sent.
                bindMode = 1
                binding?.passwordInput?.viewGone()
                updateSubmitButton()
            }
        })
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
        binding?.agreeCheckIcon?.setOnClickListener { onToggleClick() }

        // The keyboard is closed for whichever field has focus, and then the email is validated
        // before any presenter call.
        binding?.submitText?.isInvalidClick {
            if (binding?.passwordInput?.hasFocus().toBooleanNonNull()) {
                closeKeybord(binding?.passwordInput)
            }
            if (binding?.phoneInput?.hasFocus().toBooleanNonNull()) {
                closeKeybord(binding?.phoneInput)
            }
            // If binding or the text is null, Kotlin's toString yields the literal "null", which
            // has no "@" and is rejected by the next check.
            val email = binding?.phoneInput?.text.toString()
            if (!email.contains("@")){
                toast("\u8bf7\u6b63\u786e\u586b\u5199\u90ae\u7bb1")
                return@isInvalidClick
            }
            // A 64-character email passes this check and a 65-character one is rejected.
            if (email.length > 64) {
                toast("\u90ae\u7bb1\u957f\u5ea6\u4e0d\u80fd\u8d85\u8fc764\u4e2a\u5b57\u7b26")
                return@isInvalidClick
            }
            if (bindMode == 1) {
                mPresenter.emailCheckExist(email) { ret ->
                    if (ret) {
                        // The send-code call runs only after the existence check succeeds, so two
                        // presenter callbacks are nested here.
                        mPresenter.emailSendCode(email, "2") { ret ->
                            if (ret) {
                                // Set before the Intent is built, so the "email_source" extra
                                // carries 2, and later submits skip the existence check.
                                bindMode = 2
                                startActivity(Intent(this@EmailBindActivity, EmailAuthPWActivity::class.java).apply {
                                    putExtra("email", email)
                                    putExtra("email_source", bindMode)
                                })
                            }
                        }
                    } else {
                        // The next submit falls into the final branch, which requires a password
                        // and the agreement toggle.
                        bindMode = 3
                        binding?.passwordInput?.viewVisible()
                    }
                }
            }else
            if (bindMode == 2) {
                mPresenter.emailSendCode(email, "2") { ret ->
                    if (ret) {
                        startActivity(Intent(this@EmailBindActivity, EmailAuthPWActivity::class.java).apply {
                            putExtra("email", email)
                            putExtra("email_source", bindMode)
                        })
                    }
                }
            }else {
                // Only this branch forwards the password as the "psw" extra. Empty, malformed and
                // unagreed cases each stop with a toast before any request is made.
                val password = binding?.passwordInput?.text.toString()
                if (password.isEmpty()) {
                    toast("\u8bf7\u8bbe\u7f6e\u5bc6\u7801")
                    return@isInvalidClick
                }
                if (!password.isPsw()) {
                    toast(getString(R.string.psw_tip))
                    return@isInvalidClick
                }

                val isChecked = binding?.agreeCheckIcon?.isSelected.toBooleanNonNull()
                if (!isChecked) {
                    toast("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f \u4f7f\u7528\u534f\u8bae \u548c \u9690\u79c1\u653f\u7b56")
                    return@isInvalidClick
                }
                mPresenter.emailSendCode(email, "2") { ret ->
                    if (ret) {
                        startActivity(Intent(this@EmailBindActivity, EmailAuthPWActivity::class.java).apply {
                            putExtra("email", email)
                            putExtra("psw", password)
                            putExtra("email_source", bindMode)
                        })
                    }
                }
            }
        }


        // Tapping the agreement text toggles the same state as the check icon.
        binding?.agreementText?.spanLogin { onToggleClick() }
        binding?.clearIcon?.isInvalidClick {
            binding?.phoneInput?.setText("")
        }
    }

    private fun updateSubmitButton() {
        val email = binding?.phoneInput?.text.toString()
        binding?.clearIcon?.viewShow(email.isNotEmpty())
        // In mode 1 a text such as "a@" is enough to select the button. In the other modes the
        // toggle and a non-empty password are also required, even in mode 2, where the password
        // field stays hidden.
        if (bindMode == 1) {
            binding?.submitText?.isSelected = email.isNotEmpty()&&email.contains("@")
        }else{
            val isChecked = binding?.agreeCheckIcon?.isSelected.toBooleanNonNull()
            val psw = binding?.passwordInput?.text.toString()
            binding?.submitText?.isSelected = email.isNotEmpty() && isChecked&&psw.isNotEmpty()
        }
    }

    private fun onToggleClick() {
        // The selected state of the icon is the only store of agreement, and it is read both here
        // and on submit.
        binding?.agreeCheckIcon?.isSelected = !binding?.agreeCheckIcon?.isSelected.toBooleanNonNull()
        updateSubmitButton()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

    }

    override var isInjectARouter: Boolean=true

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // The only branch is an empty else, so nothing beyond the superclass handling happens.
        when (event.what) {

            else -> {

            }
        }
    }

    override fun onLoginComplete(loginFrom: Int) {
        val userInfoBean = UserInfoCache.getCachedUser()
        // The preference write and the login event happen only when a user is cached; routing and
        // finish run either way.
        if (userInfoBean != null) {
            val s = RemarkPrefs.lessPermission
            RemarkPrefs.putString2(userInfoBean.userKey, s)
            eventPostLogin(userInfoBean)
        }
        // A loginFrom of 0 opens page 50, and any other value opens page 71.
        if (loginFrom == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        // Finishing after the route call takes this screen out of the back stack.
        finish()
    }
}

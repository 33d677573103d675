/*
 * An email-and-password login screen. Both text watchers and the agreement toggle re-run
 * refreshLoginState, which shows the clear button and marks the submit button as selected. Tapping
 * submit runs its own stricter checks, each with a toast, before passing the email and password to
 * LoginPresenter.emailLogin. The outcome comes back through the LoginWechatView overrides, and
 * each success path posts a login event and finishes the activity. Every view access uses safe
 * calls on binding, which is assigned in bindView.
 */
package com.brivonia.login_ali.login.email

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.LoginUtil
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailBinding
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
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.isPsw
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewShow

/**
 * 邮箱登录
 */
@Route(path = "/login/LogingEmail")
class EmailActivity : TitleActivity<LoginPresenter>(), LoginWechatView {

    var binding: ActivityEmailBinding? = null
        private set

    /**
     * This constant backs isRegisterEventBus, so this screen receives onMessageEvent calls.
     */
    private val eventBusEnabled = true
    override var isInjectARouter: Boolean = true
    /**
     * Read once on first use; defaults to 0 when the intent has no key_source_login extra, and is
     * only passed to LoginUtil.bindLinks.
     */
    val sourceLogin: Int by lazy { intent.getIntExtra("key_source_login", 0) }

    override fun getLayout(): Int = R.layout.activity_email

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityEmailBinding.bind(view)
    }

    override fun initViewAndData() {
        binding?.edtLoginTel?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshLoginState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding?.edtLoginEmailPassword?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshLoginState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding?.imgLoginAgreeChose?.setOnClickListener {
            toggleAgreement()
        }

        binding?.tvLoginSubmit?.isInvalidClick {
            val email = binding?.edtLoginTel?.text.toString()
            if (binding?.edtLoginEmailPassword?.hasFocus() == true) {
                closeKeybord(binding?.edtLoginEmailPassword)
            }
            if (binding?.edtLoginTel?.hasFocus() == true) {
                closeKeybord(binding?.edtLoginTel)
            }
            // The checks run in order and the first failure stops the click: '@' present, at most
            // 64 characters, non-empty password, isPsw, then agreement ticked. For example, "a@b"
            // with an empty password only toasts 请填写密码.
            if (!email.contains("@")) {
                toast("请正确填写邮箱")
                return@isInvalidClick
            }
            if (email.length > 64) {
                toast("邮箱长度不能超过64个字符")
                return@isInvalidClick
            }
            val password = binding?.edtLoginEmailPassword?.text.toString()
            if (password.isEmpty()) {
                toast("请填写密码")
                return@isInvalidClick
            }
            if (!password.isPsw()) {
                toast(getString(R.string.psw_tip))
                return@isInvalidClick
            }
            if (binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull().not()) {
                toast("请阅读并同意 使用协议 和 隐私政策")
                return@isInvalidClick
            }
            // The trailing lambda is empty, so this screen handles the result only in
            // onLoginSuccess, onLoginComplete and showError.
            mPresenter.emailLogin(email, password) {
            }
        }

        // Tapping the span in the agreement text flips the same checkbox as tapping the image.
        binding?.tvLoginAgreementTalk?.spanLogin {
            toggleAgreement()
        }

        binding?.imgLoginClean?.isInvalidClick {
            binding?.edtLoginTel?.setText("")
        }

        binding?.tvEmailRegister?.let {
            with(LoginUtil) { it.bindLinks(this@EmailActivity, sourceLogin) }
        }
    }

    override fun onLoginSuccess(user: UserInfoBean?) {
        // An empty string is stored under lessPermission here, while onLoginComplete stores the
        // user's userKey.
        RemarkPrefs.putString2("", RemarkPrefs.lessPermission);
        if (isProfessWzhTalk()) {
            ARouterUtil.openPage()
        }
        eventPostLogin(user)
        finish()
    }

    /**
     * Left empty, so this screen shows no loading indicator for this callback.
     */
    override fun showLoading2() {}

    private fun toggleAgreement() {
        binding?.imgLoginAgreeChose?.let {
            // The checkbox is flipped, then refreshLoginState runs because the submit state
            // depends on it.
            it.isSelected = binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull().not()
        }
        refreshLoginState()
    }

    private fun refreshLoginState() {
        val email = binding?.edtLoginTel?.text.toString()

        binding?.imgLoginClean?.viewShow(email.isNotEmpty())

        val isAgreementSelected = binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull()
        val password = binding?.edtLoginEmailPassword?.text.toString()
        // The password length must be 8 to 30 inclusive. For example, "a@b" with a 7-character
        // password is not selected, and one more character makes it selected if the agreement is
        // ticked. The 64-character limit and isPsw are not checked here, so the click handler can
        // still refuse.
        binding?.tvLoginSubmit?.isSelected =
            email.isNotEmpty() && email.contains("@") && isAgreementSelected && password.isNotEmpty() && password.length >= 8 && password.length <= 30
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // MSG_LOGIN closes this screen.
        if (event.what == MessageEvent.MSG_LOGIN) {
            finish()
        }
    }

    /**
     * 登录成功
     * [source] 为 0 时跳转 50，否则跳转 71
     */
    override fun onLoginComplete(source: Int) {
        // If no user is cached, the prefs write and the login event are skipped, but navigation
        // and finish still run.
        val mUserInfo = UserInfoCache.getCachedUser()
        if (mUserInfo!=null) {
            RemarkPrefs.putString2(mUserInfo.userKey, RemarkPrefs.lessPermission);
            eventPostLogin(mUserInfo)
        }

        if (source == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }

        finish()
    }


    /**
     * The super call is left out, so the base class's focus handling does not run for this screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    /**
     * 是否订阅事件
     */
    override val isRegisterEventBus: Boolean get() = eventBusEnabled

    /**
     * Left empty, so errors the presenter reports show no message on this screen.
     */
    override fun showError(errorMsg: String?) {
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }
}

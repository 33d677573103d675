/*
 * Provides the screen where a user sets a new password after email verification. The email and
 * verification code arrive as intent extras. A text watcher on the password field toggles the
 * submit button's selected state. On submit, the password is checked locally and then sent with
 * the email and code to LoginPresenter.emailResetPsw, whose boolean callback decides whether to
 * return to login. The login-view callbacks are mostly empty; onLoginComplete stores a flag for
 * the cached user, posts a login event and opens a page chosen by source.
 */
package com.brivonia.login_ali.login.email

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailSetPwBinding
import com.brivonia.login_ali.login.LoginPresenter
import com.brivonia.login_ali.login.LoginWechatView
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isPsw
import com.melrenia.des.utils.toBooleanNonNull

class EmailSetPWActivity : TitleActivity<LoginPresenter>(), LoginWechatView {

    override fun onWindowFocusChanged(hasFocus: Boolean) {

    }

    /**
     * Assigned in bindView and null before it, so every access in this class goes through a safe
     * call.
     */
    var binding: ActivityEmailSetPwBinding? = null
        private set

    override fun getLayout(): Int = R.layout.activity_email_set_pw

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityEmailSetPwBinding.bind(view)
    }

    override fun initViewAndData() {

        // Either extra may be missing; both pass through getEmpty before they reach the presenter.
        val email = intent.getStringExtra("email")
        val emailCode = intent.getStringExtra("emailCode")
        binding?.edtLoginTel?.requestFocus()

        binding?.edtLoginTel?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        // The steps run in order: hide the keyboard, check for an empty password, then check the
        // isPsw rule, each with its own toast. The button's selected state is only visual and does
        // not block this click.
        binding?.tvLoginSubmit?.isInvalidClick {
            val psw = binding?.edtLoginTel?.text.toString()
            // hasFocus() on a nullable binding yields Boolean?, which toBooleanNonNull turns into
            // a plain condition.
            if (binding?.edtLoginTel?.hasFocus().toBooleanNonNull()) {
                closeKeybord(binding?.edtLoginTel)
            }
            if (psw.isEmpty()) {
                toast("请正确密码")
                return@isInvalidClick
            }
            if (psw.isPsw().not()) {
                toast(getString(R.string.psw_tip))
                return@isInvalidClick
            }
            // The callback gets a success flag. Only true opens login and closes this screen; on
            // false the user stays here.
            mPresenter.emailResetPsw(email.getEmpty(), emailCode.getEmpty(), psw) {
                if (it) {
                    ARouterUtil.toLogin(this)
                    finish()
                }
            }
        }
    }

    override val isRegisterEventBus: Boolean get() {
        return true
    }

    override fun onLoginSuccess(t: UserInfoBean?) {
    }

    override fun showError(str: String?) {
    }

    override fun showLoading2() {
    }

    /**
     * source 0 opens page 50 and any other value opens page 71. The screen finishes in both cases,
     * even when no cached user exists.
     */
    override fun onLoginComplete(source: Int) {
        val userInfoBean = UserInfoCache.getCachedUser()
        if (userInfoBean != null) {
            RemarkPrefs.putString2(userInfoBean.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(userInfoBean)
        }
        if (source == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

    // 根据输入内容刷新提交按钮状态
    private fun updateSubmitState() {
        // The local copy shadows the nullable property, so the lines below need no safe calls.
        // Before bindView this returns without doing anything.
        val binding = binding ?: return
        val psw = binding.edtLoginTel.text.toString()
        // The button is selected only for lengths 8 to 30 inclusive. For example, 7 or 31
        // characters leave it unselected, and 12 characters select it.
        binding.tvLoginSubmit.isSelected =
            (psw.isNotEmpty() && psw.length in 8..30)
    }
}

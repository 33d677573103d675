/*
 * Lets the user enter an email address, asks LoginPresenter to send a code to it and, when the
 * presenter reports success, opens EmailAuthPWActivity carrying that address. The view binding is
 * created in bindView and every later handler reads the input through it, so initViewAndData
 * relies on bindView having run first. Each edit of the input goes through onEmailTextChanged to
 * updateViewState. onLoginComplete records a permission value for the cached user, posts the login
 * event, routes by channel and closes the screen.
 */
package com.brivonia.login_ali.login.email

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailChangePwBinding
import com.brivonia.login_ali.login.LoginPresenter
import com.brivonia.login_ali.login.LoginWechatView
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.viewShow

class EmailChangePWActivity : TitleActivity<LoginPresenter>(), LoginWechatView {
    /**
     * Null until bindView runs; every read uses safe calls, so view updates are skipped while it
     * is null.
     */
    private var binding: ActivityEmailChangePwBinding? = null
    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }
    override fun onLoginSuccess(userInfo: UserInfoBean?) {
    }
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityEmailChangePwBinding.bind(view)
    }
    override fun getLayout(): Int {
        return R.layout.activity_email_change_pw
    }
    override fun initViewAndData() {
        binding?.let {
            it.edtLoginTel.requestFocus()
            it.edtLoginTel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onEmailTextChanged()
                }
            })
            it.tvLoginSubmit.isInvalidClick {
                val email = binding?.edtLoginTel?.text.toString()
                // Only the presence of an @ is checked here, so an address such as "a@" passes.
                if(!email.contains("@")){
                    toast("请正确填写邮箱")
                    return@isInvalidClick
                }
                // The next screen opens only when the callback reports true; on false nothing
                // further happens here.
                mPresenter.emailSendCode(email){isSuc->
                    if(isSuc){
                        val intent = Intent(this, EmailAuthPWActivity::class.java)
                        // EmailAuthPWActivity receives the address under the key "email".
                        intent.putExtra("email",email)
                        startActivity(intent)
                    }

                }

            }
            it.imgLoginClean.isInvalidClick {
                binding?.edtLoginTel?.setText("")
            }
        }

    }

    private fun onEmailTextChanged() {
        binding?.let {
            updateViewState()
        }
    }
    private fun updateViewState(){
        val email = binding?.edtLoginTel?.text.toString()
        // The clear icon and the submit button's selected state follow the same test: "" hides the
        // icon and deselects the button, while "a" shows the icon and selects the button.
        binding?.imgLoginClean?.viewShow(email.isNotEmpty())
        binding?.tvLoginSubmit?.isSelected = email.isNotEmpty()
    }

    override fun showLoading2() {
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }
    override fun showError(msg: String?) {
    }
    override val isRegisterEventBus: Boolean = true

    override fun onLoginComplete(channel: Int) {
        val cache = UserInfoCache.getCachedUser()
        if (cache != null) {
            RemarkPrefs.putString2(cache.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(cache)
        }
        // Channel 0 opens page 50; any other value, such as 1, opens page 71.
        if (channel == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

}

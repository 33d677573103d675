/*
 * Collects an email address and password for registration and sends them through
 * LoginPresenter.emailRegister once every rule passes. Edits to either field and toggling the
 * agreement all funnel into updateSubmitState, which shows the clear icon and sets the submit
 * button's selected state. That state is only visual, because the submit handler checks each rule
 * again on its own. After a successful request the user is told to confirm by email and is routed
 * to the login page. A MSG_LOGIN event or a completed login closes the screen.
 */
package com.brivonia.login_ali.login.email

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityEmailRegisterBinding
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
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewShow

/**
 * ARouter resolves this activity from the path string, so the string must match the one callers
 * open.
 */
@Route(path = "/login/LogingEmailRegister")
class EmailRegisterActivity  : TitleActivity<LoginPresenter>(), LoginWechatView {
    private var binding: ActivityEmailRegisterBinding? = null
    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }
    override fun onLoginSuccess(userInfo: UserInfoBean?) {
    }
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityEmailRegisterBinding.bind(view)
    }
    override fun getLayout(): Int {
        return R.layout.activity_email_register
    }
    override fun initViewAndData() {
        binding?.let {
            it.edtLoginTel.requestFocus()
            it.edtLoginTel.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onInputChanged()
                }
            })
            it.edtLoginEmailPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onInputChanged()
                }
            })
            // The image acts as the checkbox: its isSelected flag stores whether the agreement was
            // accepted.
            it.imgLoginAgreeChose.setOnClickListener { v: View -> onAgreementCheckClick(v) }
            it.tvLoginSubmit.isInvalidClick {
                // Whichever of the two inputs holds focus has its keyboard closed before any check
                // runs.
                if(toBooleanNonNull(binding?.edtLoginEmailPassword?.hasFocus())){
                    closeKeybord(binding?.edtLoginEmailPassword)
                }
                if(toBooleanNonNull(binding?.edtLoginTel?.hasFocus())){
                    closeKeybord(binding?.edtLoginTel)
                }
                val email = binding?.edtLoginTel?.text.toString()
                if(!email.contains("@")){
                    toast("请正确填写邮箱")
                    return@isInvalidClick
                }
                // Checks run in order and stop at the first failure: a 65-character address is
                // rejected, while a 64-character one passes.
                if(email.length>64){
                    toast("邮箱长度不能超过64个字符")
                    return@isInvalidClick
                }

                val pw = binding?.edtLoginEmailPassword?.text.toString()
                if(pw.isEmpty()){
                    toast("请设置密码")
                    return@isInvalidClick
                }
                // Bounds are inclusive: 8 and 30 characters pass, while 7 or 31 show the psw_tip
                // string.
                if(pw.length<8 || pw.length>30){
                    toast(getString(R.string.psw_tip))
                    return@isInvalidClick
                }
                if (!toBooleanNonNull(binding?.imgLoginAgreeChose?.isSelected)) {
                    toast("请阅读并同意 使用协议 和 隐私政策")
                    return@isInvalidClick
                }
                // The callback takes no result; it shows the confirmation toast and then opens the
                // login route.
                mPresenter.emailRegister(email,pw){
                    toast("请到邮箱确认账号，即可注册成功")
                    ARouterUtil.openLogin(this)
                }

            }
            // Clicking the span built by spanLogin toggles the agreement, just as tapping the
            // image does.
            it.tvEmailRegister.spanLogin { onAgreementSpanClick() }
            it.imgLoginClean.isInvalidClick{
                binding?.edtLoginTel?.setText("")
            }
            it.tvLoginAgreementTalk.setOnClickListener {
                ARouterUtil.openLogin(this)
            }
        }

    }
    private fun onAgreementSpanClick() {
        toggleAgreement()
    }
    private fun onInputChanged() {
        binding?.let { updateSubmitState() }
    }
    private fun onAgreementCheckClick(v: View) {
        toggleAgreement()
    }
    private fun toggleAgreement() {
        val agree = binding?.imgLoginAgreeChose
        // Flips the stored acceptance and then recomputes the button, so the button tracks the
        // checkbox immediately.
        agree?.isSelected = !(toBooleanNonNull(agree?.isSelected))
        updateSubmitState()
    }
    /**
     * 更新提交按钮选中状态（含是否需要确认勾选）
     */
    private fun updateSubmitState() {
        val email = binding?.edtLoginTel?.text.toString()
        binding?.imgLoginClean?.viewShow(email.isNotEmpty())
        val agreeChecked = toBooleanNonNull(binding?.imgLoginAgreeChose?.isSelected)
        val pw = binding?.edtLoginEmailPassword?.text.toString()
            // Example: email "a@b", agreement ticked and password "abcdefg" (7 characters) gives
            // false; adding one character makes it true.
            binding?.tvLoginSubmit?.isSelected =
                email.isNotEmpty() && agreeChecked
                        && pw.isNotEmpty() && pw.length >= 8 && pw.length <= 30
    }

    override fun showLoading2() {
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }
    override fun showError(msg: String?) {
    }
    override val isRegisterEventBus: Boolean = true

    /**
     * Events other than MSG_LOGIN only reach the superclass handler; registration with the event
     * bus is requested through isRegisterEventBus.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when(event.what){
            MessageEvent.MSG_LOGIN -> {
                finish()
            }
        }

    }
    /**
     * Follows the same flow as EmailChangePWActivity: store the permission value under the cached
     * user's key, post the login event, open page 50 for channel 0 or page 71 otherwise, then
     * finish.
     */
    override fun onLoginComplete(channel: Int) {
        val cache = UserInfoCache.getCachedUser()
        if (cache != null) {
            RemarkPrefs.putString2(cache.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(cache)
        }
        if (channel == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

}

/*
 * Runs the phone and WeChat sign-in screen: it gates the submit button on the phone and code
 * lengths, sends code requests through the presenter and shows a 60-step countdown on the code
 * button. Submitting or WeChat login is blocked until the agreement image is selected, though
 * submit offers a PrivacyDialog instead of refusing. WeChat results come back as bus events and
 * are handed to the presenter. The presenter then reports through onLoginSuccess or onLoginError,
 * which finish the screen or reset the countdown.
 */
package com.brivonia.meditation.business.mine.login

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.meditation.DrawableIds
import com.brivonia.meditation.R
import com.brivonia.meditation.MBaseActivity
import com.brivonia.meditation.MeMainActivity
import com.brivonia.meditation.databinding.ActivityLoginMBinding
import com.brivonia.commonlibrary.loginWechat
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.clearSession
import com.melrenia.des.utils.defaultGradBg
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.APiDialog
import com.melrenia.des.widget.dialog.PrivacyDialog
import com.melrenia.des.widget.listeners.OnTextWatcher

@Route(path = "/meditation/Logingmobile")
class LoginActivity : MBaseActivity<LoginPresenter>(), WeChatLoginView {
    override fun onLoginFinished() {
    }

    /**
     * Set only in bindView; every use goes through a safe call, so view work before binding is
     * skipped.
     */
    var binding: ActivityLoginMBinding? = null
        private set
    private val source by lazy { intent.getIntExtra("key_source_login", 0) }

    /**
     * Stops the countdown and restores the button label so another code can be requested right
     * away.
     */
    override fun onLoginError(msg: String?) {
        countDownUtils.cancel()
        binding?.tvLoginGetAuthCode?.text = "获取验证码"
    }

    //绑定view
    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityLoginMBinding.bind(view)
    }

    /**
     * Starts MeMainActivity only if AppManager does not already hold one, then posts the login
     * event before closing this screen.
     */
    override fun onLoginSuccess(t: UserInfoBean?) {
        if (null == AppManager.findActivity(MeMainActivity::class.java)) {
            startAct(MeMainActivity::class.java)
        }
        eventPostLogin(t)
        finish()
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_m
    }

    override var statusBarColor = R.color.white

    /**
     * Calls clearSession on entry, and the submit button starts disabled until both watchers see
     * valid lengths.
     */
    override fun initViewAndData() {
        clearSession()

        UpLogHelper.logLoginIndex("pagelogin-visit", "APP登录页_访问")
        mTitleBar?.setBackIcon(DrawableIds.icon_back_black)
        mTitleBar?.setNavBarBg(R.color.white)
        setLoginButtonEnabled(false)

        //手机号 填写框
        binding?.etLoginTel?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                // Both watchers apply the same rule from opposite fields, e.g. an 11-character
                // phone with a 3-character code keeps the button disabled.
                val input = binding?.etLoginAuthCode?.text?.length == 4
                val tel = s?.length == 11
                setLoginButtonEnabled(input && tel)
            }
        })

        //获取验证码 填写框
        binding?.etLoginAuthCode?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                val input = s?.length == 4
                val tel = binding?.etLoginTel?.text?.length == 11
                setLoginButtonEnabled(input && tel)
            }
        })

        //获取验证码按钮点击
        binding?.tvLoginGetAuthCode?.isInvalidClick {
            UpLogHelper.logLoginIndex("mobile-send-code", "APP登录页_手机登录页_获取验证码")
            //发送验证码
            mPresenter.sendAuthCode(getPhoneText())
            // The label shows 60 minus the tick, so tick 15 shows "45s"; onFinished restores the
            // original text.
            countDownUtils.countdown(60, object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(aLong: Long) {
                    binding?.tvLoginGetAuthCode?.text = "${(60L - aLong).toString()}s"
                }

                override fun onFinished() {
                    binding?.tvLoginGetAuthCode?.text = "获取验证码"
                }
            })

        }


        binding?.imgLoginAgreeChose?.setOnClickListener {
            toggleAgreement()
        }

        // Re-checks the lengths at submit time and reads both texts once so the dialog callback
        // uses the values from this tap.
        binding?.tvLoginSubmit?.isInvalidClick {
            val authCodeStr = binding?.etLoginAuthCode?.text.toString()
            val telStr = getPhoneText()

            // A null length becomes 0 via toIntOrZero, so an unbound field is treated as too
            // short.
            if (binding?.etLoginTel?.text?.length.toIntOrZero() < 11) {
                toast("请正确填写手机号码")
                return@isInvalidClick
            }
            if (binding?.etLoginAuthCode?.text?.length == 4) {
                if (binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull().not()) {
                    // With the agreement unselected, login runs only from the dialog callback and
                    // only when i is negative and bllo is true.
                    PrivacyDialog(this, 1) { bllo: Boolean, i: Int ->
                        if (i < 0 && bllo) {
                            // This exact phone and code pair opens APiDialog instead of calling
                            // loginByTel; the same check repeats in the agreed branch.
                            if (telStr == "22003300448" && authCodeStr == "2233") {
                                APiDialog(this@LoginActivity, true).show()
                            } else {
                                mPresenter.loginByTel(authCodeStr, telStr)
                                UpLogHelper.logLoginIndex("mobile-login-confirm", "APP登录页_手机登录页_确定")
                            }

                        }
                    }.show(supportFragmentManager)
                } else {
                    if (telStr == "22003300448" && authCodeStr == "2233") {
                        APiDialog(this@LoginActivity, true).show()
                    } else {
                        mPresenter.loginByTel(authCodeStr, telStr)
                        UpLogHelper.logLoginIndex("mobile-login-confirm", "APP登录页_手机登录页_确定")
                    }
                }
            } else {
                toast("请正确填写验证码")
            }
        }

        binding?.tvLoginWechatLogin?.isInvalidClick {
            // WeChat login is refused with a toast rather than a dialog when the agreement is not
            // selected.
            if (binding?.imgLoginAgreeChose?.isSelected.toBooleanNonNull().not()) {
                toast("请阅读并同意 使用协议 和 隐私政策")
            } else {
                UpLogHelper.logLoginIndex("mobile-wechat", "APP登录页_手机登录页_微信登录")
                loginWechat(this, 1)
            }

        }


        //超链接
        binding?.tvLoginAgreement?.spanLogin(Color.parseColor("#FF198ADD")) {
           // The linked agreement text toggles the same image as tapping it directly.
           toggleAgreement()
        }

        binding?.imgLoginClean?.isInvalidClick {
            binding?.etLoginTel?.setText("")
        }
    }

    /**
     * The image's selected state is the only record of agreement that the submit and WeChat checks
     * read.
     */
    private fun toggleAgreement() {
        binding?.imgLoginAgreeChose?.let {
            it.isSelected = !it.isSelected.toBooleanNonNull()
        }
    }

    /**
     * Sets both enabled and clickable, and swaps between a gradient and a flat rounded background
     * so the state is visible.
     */
    private fun setLoginButtonEnabled(isEnable: Boolean) {
        binding?.tvLoginSubmit?.run {
            this.isEnabled = isEnable
            this.isClickable = isEnable
        }

        if (isEnable) {
            binding?.tvLoginSubmit?.defaultGradBg(dip(50))
        } else {
            binding?.tvLoginSubmit?.toSolidColor(Color.parseColor("#FFDEE5EA"), isRound = true)
        }

    }

    fun getPhoneText() = binding?.etLoginTel?.text.toString()


    //是否注册evenbus
    override val isRegisterEventBus: Boolean = true

    /**
     * Shared by the code button, onLoginError and onDestroy, so one countdown runs at a time
     * through this instance.
     */
    private val countDownUtils = RxCountDownUtils()

    /**
     * Posts a cancel event before the base class decides whether back is consumed.
     */
    override fun onBackIntercept(): Boolean {
        eventPost(MessageEvent.MSG_LOGIN_CANCEL)
        return super.onBackIntercept()
    }

    /**
     * Cancels the countdown so no more label updates run after teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownUtils.cancel()
    }

    /**
     * Needs isRegisterEventBus true; only a WechatResp with state 1 passes its code to
     * loginByWechat, other states are ignored.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event.what == MessageEvent.MSG_LOGIN_WECHAT && event.msg is WechatResp) {
            val wechatResp = event.msg as WechatResp
            if (wechatResp.state.toIntOrZero() == 1) {
                mPresenter.loginByWechat(wechatResp.code)
            }
        }
    }


    /**
     * Reusing this activity calls clearSession again, as a fresh entry does.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        clearSession()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

}

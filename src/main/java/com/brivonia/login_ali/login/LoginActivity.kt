/*
 * Runs the phone-number and SMS-code login screen. initViewAndData wires the text watchers, the
 * agreement checkbox and the click handlers, and LoginPresenter does the network work, reporting
 * back through the LoginWechatView callbacks. The selected state of btnSend and btnLogin acts as
 * their enabled flag, and refreshSubmitState recomputes both from input lengths, the checkbox and
 * the send button's label. Sending a code calls getPreAuthInfo, may show a CheckPop whose recorded
 * taps fill a PostClickBean, then calls sendRegCode. The showLoading2 and showError callbacks
 * start or reset the 60-second countdown, and login results end the page through onLoginSuccess,
 * onLoginComplete or an MSG_LOGIN event.
 */
package com.brivonia.login_ali.login

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.CheckPop
import com.brivonia.login_ali.R
import com.brivonia.login_ali.LoginUtil
import com.brivonia.login_ali.databinding.ActivityLoginBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.PostClickBean
import com.melrenia.des.common.model.PostTrackBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.isProfessWzhTalk
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.APiDialog
import com.melrenia.des.widget.dialog.ExitByOtherPop
import com.melrenia.des.widget.dialog.PrivacyDialog
import com.melrenia.des.widget.listeners.OnTextWatcher

/**
 * 手机号验证码登录页面。
 */
@Route(path = "/login/Logingmobile")
class LoginActivity : TitleActivity<LoginPresenter>(),LoginWechatView {

    /**
     * 是否注册事件
     */
    override val isRegisterEventBus = true

    override var isInjectARouter = true

    /**
     * ExitByOtherPop 是否已弹出
     */
    private var exitPopShown = false

    /**
     * 页面入口类型
     */
    private val exitType: Int by lazy {
        // Defaults to 0 when the extra is absent. Being lazy, it is read once from the intent
        // present at first access and then cached; a value of 3 makes onWindowFocusChanged show
        // ExitByOtherPop.
        intent.getIntExtra("key_source_login", 0)
    }

    /**
     * Stays null until bindView runs, and every access goes through safe calls, so any view work
     * attempted before binding is silently skipped.
     */
    var binding: ActivityLoginBinding? = null
        private set

    /**
     * 验证码重发倒计时，60秒
     */
    private val countDownUtils = RxCountDownUtils()

    override fun getLayout(): Int = R.layout.activity_login

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityLoginBinding.bind(view)
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initViewAndData() {


        // Only this app-type switch differs between builds. In the default branch the email entry
        // is shown when either the emailLogin or the emailRegister config flag is true.
        when (ARouterUtil.getAppType()) {
            2 -> {
                binding?.apply {
                    tvDesc.viewVisible()
                    tvEmailLogin.viewGone()
                    toolbarTitle.text = "示例应用-专家版"
                }
            }

            4 -> {
                binding?.btnSend?.setTextColor(Color.parseColor("#00CBA2"))
                binding?.tvEmailLogin?.viewGone()
            }

            5 -> {
                binding?.tvEmailLogin?.viewGone()
                binding?.btnSend?.setTextColor(Color.parseColor("#00CBA2"))
                // Posting to the root view defers scheduleListener until after initViewAndData has
                // returned and the view's message queue runs.
                binding?.root?.post {
                    ARouterUtil.getListenerProvider()?.scheduleListener(0L)
                }
            }

            else -> {
                val register =
                    BaseApplication.getInstance().config?.emailLogin.toBooleanNonNull() || BaseApplication.getInstance().config?.emailRegister.toBooleanNonNull()

                binding?.tvEmailLogin?.viewShow(register)

                binding?.tvDesc?.viewVisible()
                binding?.tvDesc?.text = "登录后，才可以使用该服务哟"
            }
        }
        //输入手机号后刷新提交按钮状态
        binding?.etPhone?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                refreshSubmitState()
            }
        })
        //输入验证码后刷新提交按钮状态
        binding?.etCode?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(it: String) {
                refreshSubmitState()
            }
        })

        //用户勾选用户协议
        binding?.ivSelect?.setOnClickListener {
             toggleAgreement()
        }

        //获取验证码
        binding?.btnSend?.isInvalidClick {
            // btnSend's selected state is cleared during the countdown, so taps are ignored until
            // onFinished or showError selects it again.
            if (!binding?.btnSend?.isSelected.toBooleanNonNull()) return@isInvalidClick
            val mobile = getPhone()
            if (mobile.length != 11) {
                toast("请输入正确的手机号")
                return@isInvalidClick
            }
            // A null captchaInfo aborts silently, with no toast.
            mPresenter.getPreAuthInfo(mobile) { captchaInfo ->
                if (captchaInfo == null) return@getPreAuthInfo
                var postClickBean = PostClickBean()
                if (captchaInfo.needPreCode.toBooleanNonNull()) {
                    // Each recorded tap becomes a CLICK track with its x, y and time. The image
                    // size and sliding times are written onto postClickBean once per record, so
                    // the last record's size wins, and the last non-empty sliding time wins. For
                    // example, start times "a" then "" leave "a".
                    CheckPop(this, captchaInfo) { it, pop ->
                        val tracks = arrayListOf<PostTrackBean>()
                        postClickBean.trackList = tracks
                        it.forEach { recorder ->
                            tracks.add(PostTrackBean().apply {
                                postClickBean.bgImageHeight = recorder?.bgImageHeight.toIntOrZero()
                                postClickBean.bgImageWidth = recorder?.bgImageWidth.toIntOrZero()
                                this.type = "CLICK"
                                this.x = recorder.viewX.toInt()
                                this.y = recorder.viewY.toInt()
                                this.t = recorder.createTime.toLongOrZero()
                                if (!recorder.startSlidingTime.isNullOrEmpty()) {
                                    postClickBean.startSlidingTime = recorder.startSlidingTime
                                }
                                if (!recorder.endSlidingTime.isNullOrEmpty()) {
                                    postClickBean.endSlidingTime = recorder.endSlidingTime
                                }
                            })
                        }
                        // The check pop is dismissed only when sendRegCode invokes this callback,
                        // so it stays open until then.
                        mPresenter.sendRegCode(postClickBean, mobile) {
                            pop.dismiss()
                        }
                    }.show()

                } else {
                    // Without a pre-check, an empty PostClickBean is sent and the completion
                    // callback does nothing.
                    mPresenter.sendRegCode(postClickBean, mobile){}
                }
            }
        }

        //登录
        binding?.btnLogin?.isInvalidClick {
            if (binding?.etPhone?.text?.length.toIntOrZero() < 11) {
                toast("请正确填写手机号码")
                return@isInvalidClick
            }
            // The code must be exactly 4 characters, the same length refreshSubmitState requires.
            if ((binding?.etCode?.text?.length != 4)) {
                toast("请正确填写验证码")
                return@isInvalidClick
            }
            if (!binding?.ivSelect?.isSelected.toBooleanNonNull()) {
                // Login continues only when the dialog reports a negative type together with
                // isClick; the checkbox is then marked agreed before doLogin. Any other result
                // leaves the page unchanged.
                PrivacyDialog(this, 1) { isClick, type ->
                    if (type < 0 && isClick) {
                        binding?.ivSelect?.isSelected = true
                        doLogin()
                    }
                }.show(supportFragmentManager)
            } else {
                doLogin()
            }
        }

        //邮箱注册登录入口
        binding?.tvEmailLogin?.isInvalidClick {
            LoginUtil.showEmailPop(this, getSourceLogin())
        }
        //用户协议
        binding?.tv?.spanLogin {
            toggleAgreement()
        }

        binding?.apply {
            close.isInvalidClick {
                // Clearing the text fires the etPhone watcher, which runs refreshSubmitState and
                // hides the close button because the phone is now empty.
                binding?.etPhone?.setText("")
            }
        }

        //打点
        UpLogHelper.logLoginIndexWithDefaults("app_login_access", "app_登录_访问")
        binding?.toolbarTitle?.setOnLongClickListener {  false }
        binding?.toolbarTitle?.setOnClickListener { }
    }

    override fun showLoading2() {
        //开始验证码倒计时
        startCodeCountdown()
    }

    /**
     * Resets the send button to the exact label that refreshSubmitState compares against, so a
     * valid phone number re-enables sending at once.
     */
    override fun showError(msg: String?) {
        //关闭验证码倒计时
        countDownUtils.cancel()
        binding?.btnSend?.isSelected = true
        binding?.btnSend?.text = "获取验证码"
    }

    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        eventPost(MessageEvent.MSG_LOGIN_CANCEL)
        // MSG_LOGIN_CANCEL is posted on every back press. Back is intercepted only in the
        // isProfessWzhTalk scene when no "spf_biometric_userkey" is stored, and then the app
        // exits.
        var isSpecialAppInScene = isProfessWzhTalk()
        var intercepted = false
        if (isSpecialAppInScene) {
            if (getSpf().getString("spf_biometric_userkey").isNullOrEmpty()) {
                leave()
                intercepted = true
            }
        }
        return intercepted
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops countdown ticks from writing to the button after the page is
        // destroyed.
        countDownUtils.cancel()
    }


    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_LOGIN -> finish()
            MessageEvent.MSG_LOGIN_WECHAT -> {
                val resp = event.msg
                // Only a WechatResp whose state is 1 triggers WeChat login; other responses are
                // ignored.
                if (resp is WechatResp && resp.state.toIntOrZero() == 1) {
                    mPresenter.loginByWechat(resp.code)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // exitPopShown limits the pop to once per activity instance, even though focus returns
        // many times.
        if (hasFocus && getSourceLogin() == 3 && !exitPopShown) {
            exitPopShown = true
            val dataCenterPop = ExitByOtherPop(this, getString(R.string.app_name))
            dataCenterPop.show()
        }
    }

    /**
     * 手机号验证码登录
     */
    private fun doLogin() {
        val code = binding?.etCode?.text.toString()
        val mobile = getPhone()
        if (mobile == "22003300448" && code=="2233"){//特定号码与验证码组合时弹出 APiDialog
            APiDialog(this, true).show()
        }else{
            mPresenter.loginByTel(code, mobile)
            UpLogHelper.logLoginIndexWithDefaults("app_login_confirm", "app_登录_确定")
        }


    }

    /**
     * 关闭当前页面并退出应用
     */
    private fun leave() {
        // The activity is finished first, then the app is shut down, and the exit toast is shown
        // from ShutdownUtil's callback.
        AppManager.finishActivityEx(this)
        ShutdownUtil.now(this) {
            toast(getString(R.string.toast_exit))
        }
    }

    /**
     * 登录成功
     */
    override fun onLoginSuccess(t: UserInfoBean?) {
        // A successful login stores an empty string under the lessPermission key, while
        // onLoginComplete stores the cached user's userKey there.
        RemarkPrefs.putString2("", RemarkPrefs.lessPermission)
        if (isProfessWzhTalk()) {
            ARouterUtil.openPage()
        }
        eventPostLogin(t)
        finish()
    }

    /**
     * 按状态跳转后续页面
     */
    override fun onLoginComplete(state: Int) {
        // Without a cached user no login event is posted, but the page still navigates and
        // finishes.
        val user = UserInfoCache.getCachedUser()
        if (user != null) {
            RemarkPrefs.putString2(user.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(user)
        }
        // State 0 opens page 50 and any other state opens page 71.
        if (state == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

    /**
     * 切换隐私协议的勾选状态
     */
    private fun toggleAgreement() {
        binding?.ivSelect?.isSelected = !binding?.ivSelect?.isSelected.toBooleanNonNull()
        this.refreshSubmitState()
    }

    /**
     * 启动验证码重发倒计时，并将按钮置灰
     */
    private fun startCodeCountdown() {
        binding?.btnSend?.isSelected = false
        UpLogHelper.logLoginIndexWithDefaults("app_login_getValidateCode", "zjapp_登录_获取验证码")
        // onExecute writes 60 minus the tick, so t = 15 shows "45s". While the label reads like
        // that, refreshSubmitState keeps btnSend unselected, and onFinished restores both the
        // label and the selected state.
        countDownUtils.countdown(60L, object : RxCountDownUtils.RxCountdownFinishedListener {
            override fun onExecute(t: Long) {
                binding?.btnSend?.text = "${60L - t}s"
            }

            override fun onFinished() {
                binding?.btnSend?.isSelected = true
                binding?.btnSend?.text = "获取验证码"
            }
        })
    }

    /**
     * 根据当前表单状态刷新"登录"按钮选中态
     */
    private fun refreshSubmitState() {
        val agreed = binding?.ivSelect?.isSelected.toBooleanNonNull()
        binding?.close?.viewShow(getPhone().isNotEmpty())
        // The label is part of the rule. An 11-digit phone selects btnSend only when the label is
        // "获取验证码", so during a countdown such as "42s" it stays unselected.
        binding?.btnSend?.isSelected = binding?.etPhone?.text?.length == 11 && binding?.btnSend?.text == "获取验证码"

        val isCodeFilled = binding?.etCode?.text?.length == 4
        val isPhoneFilled = binding?.etPhone?.text?.length == 11
        // For example, agreed with an 11-digit phone but a 3-character code leaves btnLogin
        // unselected.
        binding?.btnLogin?.isSelected = agreed && isCodeFilled && isPhoneFilled
    }

    /**
     * 返回当前输入的手机号
     */
    fun getPhone(): String {
        // Returns the raw field text without trimming, so length checks elsewhere count any spaces
        // as well.
        return binding?.etPhone?.text.toString()
    }

    /**
     * 返回登录页面入口类型
     */
    fun getSourceLogin(): Int {
        return exitType
    }

}

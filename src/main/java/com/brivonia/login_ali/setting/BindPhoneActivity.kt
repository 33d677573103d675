/*
 * Lets a user bind a phone number to their account, with a verification-code request, an agreement
 * checkbox and a submit button. Edits to either input and toggles of the agreement all call
 * refreshSubmitState, which only changes how submit looks; the submit click checks every rule
 * again on its own. While a 60-second countdown runs, the code button's selected flag is set, and
 * only CountdownListener.onFinished or showHint clears it. After a successful bind the presenter
 * calls showTelephone, which updates the cached user and closes the screen with result 121.
 * Pressing back closes it with RESULT_OK instead.
 */
package com.brivonia.login_ali.setting

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityBindPhoneBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.widget.listeners.OnTextWatcher

@Route(path = "/login/bindPhone")
class BindPhoneActivity : TitleActivity<BindPhonePresenter>(), PhoneView {

    /**
     * Created lazily and shared by the code-button click, showHint and onDestroy, which each
     * cancel or start it.
     */
    private val rxCountDownUtils: RxCountDownUtils by lazy { RxCountDownUtils() }
    private val registerEventBus = true
    private val layoutId = R.layout.activity_bind_phone
    var binding: ActivityBindPhoneBinding? = null
        private set
    /**
     * When binding is null the text is null, and Kotlin's toString gives the four-letter "null",
     * which fails the length-11 check below.
     */
    val phoneText: String
        get() = binding?.phoneInput?.text.toString()

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        binding = ActivityBindPhoneBinding.bind(rootView)
    }

    override fun initPresenter() = BindPhonePresenter(this)

    /**
     * The message is ignored; the countdown is stopped and the button reset so the user can ask
     * for a new code straight away.
     */
    override fun showHint(message: String?) {
        rxCountDownUtils.cancel()
        //恢复
        binding?.getAuthCodeText?.isSelected = false
        binding?.getAuthCodeText?.text = "获取验证码"
    }

    override fun getLayout() = layoutId

    override fun initViewAndData() {
        UpLogHelper.logLoginIndexWithDefaults("app_wechat_bindMobile", "app_微信登录_绑定手机号_访问")
        // Both watchers re-run refreshSubmitState on every edit, so submit's look follows the
        // inputs.
        binding?.phoneInput?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                refreshSubmitState()
            }
        })
        binding?.passwordInput?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                refreshSubmitState()
            }
        })
        //获取验证码
        binding?.getAuthCodeText?.setOnClickListener {
            UpLogHelper.logLoginIndexWithDefaults(
                "app_wechat_bindMobile_getValidateCode",
                "app_微信登录_绑定手机号_获取验证码"
            )
            // A selected button means a countdown is already running, so extra taps send nothing.
            if (binding?.getAuthCodeText?.isSelected.toBooleanNonNull()) return@setOnClickListener
            val phone = phoneText
            // Only the length is checked here, not whether the characters are digits.
            if (phone.length == 11) {
                //进入等待
                binding?.getAuthCodeText?.isSelected = true
                mPresenter.sendAuthCode(phone)
                // The same count goes to the helper and to the listener, so the listener can show
                // time left: a tick of 15 gives "45s".
                val count: Long = 60
                rxCountDownUtils.countdown(count, CountdownListener(this, count))
            } else {
                toast("请输入正确的手机号")
            }
        }

        binding?.agreeCheckIcon?.setOnClickListener {
            toggleAgreementCheck()
        }

        //确认
        binding?.submitText?.setOnClickListener {
            // Runs whatever submit's selected state is; it checks the phone, then the code, then
            // the agreement, and stops with a toast at the first failure.
            val phone = binding?.phoneInput?.text?.let {
                if (it.length == 11) {
                    it
                } else
                    null
            }
            if (phone == null) {
                toast("请正确填写手机号码")
                return@setOnClickListener
            }
            val code = binding?.passwordInput?.text?.let {
                if (it.length == 4) {
                    it
                } else
                    null
            }
            if (code == null) {
                toast("请正确填写验证码")
                return@setOnClickListener
            }
            if (binding?.agreeCheckIcon?.isSelected.toBooleanNonNull().not()) {
                toast("请阅读并同意 使用协议 和 隐私政策")
                return@setOnClickListener
            }
            UpLogHelper.logLoginIndexWithDefaults("app_wechat_bindMobile_confirm", "app_微信登录_绑定手机号_确定")
            mPresenter.bindTel(binding?.passwordInput?.text.toString(), phoneText)
        }
        binding?.agreementText?.spanLogin(
            key = "app_wechat_bindMobile_agreement",
            name = "app_微信登录_绑定手机号_点击协议"
        ) {
            toggleAgreementCheck()
        }
    }

    private fun toggleAgreementCheck() {
        // Flips the check and refreshes submit, so the icon and the agreement text give the same
        // result.
        binding?.agreeCheckIcon?.isSelected = !binding?.agreeCheckIcon?.isSelected.toBooleanNonNull()
        refreshSubmitState()
    }

    // Submit is enabled only with the agreement checked, a 4-digit code and an 11-digit phone number
    private fun refreshSubmitState() {
        binding?.submitText?.isSelected = binding?.agreeCheckIcon?.isSelected.toBooleanNonNull() &&
                (binding?.passwordInput?.text?.length == 4) && (binding?.phoneInput?.text?.length == 11)
    }

    /**
     * Always true for this screen.
     */
    override val isRegisterEventBus: Boolean get() = registerEventBus

    override fun showTelephone(tel: String) {
        toast("绑定成功")
        val user = UserInfoCache.getCachedUser()
        // With no cached user this does nothing, and saveUser receives null.
        user?.mobile = tel
        UserInfoCache.saveUser(user)

        // 121 tells the caller the bind succeeded, unlike the RESULT_OK (-1) set on back press.
        setResult(121)
        eventPost(MessageEvent.MSG_APP_UPDATE_USERINFO)
        ARouterUtil.getChatProvider()?.openChat()
        finish()
    }

    override fun onPhoneVerified() {
    }

    /**
     * Holds the activity to update the code button on each tick and restore it when the countdown
     * ends.
     */
    class CountdownListener(private val activity: BindPhoneActivity, private val seconds: Long) : RxCountDownUtils.RxCountdownFinishedListener {
        override fun onExecute(aLong: Long) {
            activity.binding?.getAuthCodeText?.text = "${seconds - aLong}s"
        }

        override fun onFinished() {
            //恢复
            activity.binding?.getAuthCodeText?.isSelected = false
            activity.binding?.getAuthCodeText?.text = "获取验证码"
        }
    }

    /**
     * Consumes the back press, so the caller gets RESULT_OK rather than the success code 121.
     */
    override fun onBackIntercept(): Boolean {
        setResult(Activity.RESULT_OK)
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no more ticks write to this activity's views.
        rxCountDownUtils.cancel()
    }
}

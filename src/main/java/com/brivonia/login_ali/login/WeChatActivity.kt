/*
 * A login screen routed at /login/loginwechat with a WeChat button, a phone-login link and an
 * e-mail entry that depends on app type. The WeChat button acts only once the agreement icon is
 * selected, and then calls ARouterUtil.updateLoginByALiState(2). A later MSG_LOGIN_WECHAT event
 * carrying a WechatResp with state 2 sends its code to LoginPresenter.loginByWechat. The
 * LoginWechatView callbacks onLoginSuccess and onLoginComplete post the login event and finish the
 * screen. sourceLogin is passed on to the phone and e-mail screens, and it chooses which page
 * onLoginComplete opens.
 */
package com.brivonia.login_ali.login

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.LoginUtil
import com.brivonia.login_ali.R
import com.brivonia.login_ali.databinding.ActivityWechatLoginBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.*
import com.melrenia.des.widget.dialog.ExitByOtherPop

@Route(path = "/login/loginwechat")
class WeChatActivity : TitleActivity<LoginPresenter>(), LoginWechatView {
    override fun getLayout(): Int = R.layout.activity_wechat_login

    /**
     * Null until bindView runs. Every access goes through ?., so calls made before binding do
     * nothing.
     */
    private var binding: ActivityWechatLoginBinding? = null

    /**
     * The login event is posted before finish() and openBindPhone. finish() does not destroy the
     * activity at once, so openBindPhone still runs with a usable context.
     */
    override fun onLoginSuccess(userInfo: UserInfoBean?) {
        toast("登录成功")
        eventPostLogin(userInfo)
        finish()
        openBindPhone(userInfo)
    }

    override fun showLoading2() {
    }


    override val isRegisterEventBus: Boolean = true
    override var isInjectARouter = true

    /**
     * Lazy because the intent is not attached while the activity object is being constructed. It
     * is read once and defaults to 0 when the extra is absent.
     */
    val sourceLogin: Int by lazy { intent.getIntExtra("key_source_login", 0) }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityWechatLoginBinding.bind(view)
    }

    override fun initPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun showError(msg: String?) {
    }

    // Flips the selection of the agreement checkbox.
    private fun toggleAgreeChoice() {
        binding?.agreeChoiceIcon?.isSelected = !binding?.agreeChoiceIcon?.isSelected.toBooleanNonNull()
    }

    override fun initViewAndData() {
        // Logged every time initViewAndData runs.
        UpLogHelper.logLoginIndexWithDefaults("app_login_public_visit", "普通登录页_访问")
        val talk = isTalk()
        // When true, the WeChat tip, the WeChat icon and the other-login row are hidden, and both
        // buttons take the main colour. Otherwise the WeChat button gets a green fill and the
        // phone button an outlined style.
        if (talk){
            binding?.wechatTipText?.viewGone()
            binding?.wechatLoginFrame?.toSolidColor(colorRes(this, R.color.color_main_10),0,0,true)
            binding?.wechatPhoneText?.toSolidColor(colorRes(this, R.color.color_main),0,0,true)
            binding?.wechatPhoneText?.setTextColor(Color.WHITE)
            binding?.wechatLoginText?.setTextColor(colorRes(this, R.color.color_main))
            binding?.wechatIcon?.viewGone()
            binding?.otherLoginRow?.viewGone()
        }else{
            binding?.wechatLoginText?.setTextColor(Color.WHITE)
            binding?.wechatLoginFrame?.toSolidColor(Color.parseColor("#07C160"),0,0,true)
            binding?.wechatPhoneText?.stroke(dip(this, 1), dip(this, 50), Color.parseColor("#ECEEEF"))
            binding?.wechatPhoneText?.setTextColor(colorRes(this, R.color.text_main))
        }
        binding?.agreeChoiceIcon?.setOnClickListener {
            toggleAgreeChoice()
        }
        binding?.wechatLoginFrame?.setOnClickListener {
            UpLogHelper.logLoginIndexWithDefaults("app_login_wechat", "app_登录_微信登录")
            // The click is logged even without agreement; in that case only a toast is shown and
            // no login starts.
            if (!binding?.agreeChoiceIcon?.isSelected.toBooleanNonNull()) {
                toast("请阅读并同意 使用协议 和 隐私政策")
                return@setOnClickListener
            }
            // Nothing here waits for a result; the reply is handled in onMessageEvent under
            // MSG_LOGIN_WECHAT.
            ARouterUtil.updateLoginByALiState(2)
        }
        binding?.wechatPhoneText?.setOnClickListener {
            UpLogHelper.logLoginIndexWithDefaults("app_login_mobile", "普通登录页_点击手机登录")
            // Forwards the same key_source_login value to LoginActivity. This screen is not
            // finished, so it stays behind the phone screen.
            val params = arrayOf<Pair<String, Any?>>("key_source_login" to sourceLogin)
            val intent = Intent(this, LoginActivity::class.java)
            fillIntentArguments(intent, params)
            startActivity(intent)
        }
        binding?.wechatCloseIcon?.setOnClickListener {
            // Posts a cancel event before closing so that listeners learn the login was abandoned.
            eventPost(MessageEvent.MSG_LOGIN_CANCEL)
            finish()
        }
        // Tapping the agreement text toggles the same icon as tapping the icon itself.
        binding?.agreementText?.spanLogin {
            toggleAgreeChoice()
        }
        binding?.emailLoginIcon?.setOnClickListener {
            LoginUtil.showEmailPop(this, sourceLogin)
        }


        // App type 1 shows the e-mail entry only when e-mail login or registration is enabled.
        when (ARouterUtil.getAppType()) {
            1 -> {
                val show =
                    BaseApplication.instance.config?.emailLogin.toBooleanNonNull() ||
                            BaseApplication.instance.config?.emailRegister.toBooleanNonNull()
                binding?.emailLoginIcon?.viewShow(show)
            }
            // Type 4 hides the e-mail entry, exactly as the else branch does.
            4 -> {
                binding?.emailLoginIcon?.viewGone()
            }
            else -> {
                binding?.emailLoginIcon?.viewGone()
            }
        }

    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override var isFitSystem: Boolean = false

    /**
     * Set during construction, before any lifecycle callback runs.
     */
    init {
        statusBarColor = R.color.transparent
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // A login completed anywhere else also closes this screen.
            MessageEvent.MSG_LOGIN -> {
                finish()
            }
            MessageEvent.MSG_LOGIN_WECHAT -> {
                // The event is ignored when msg is not a WechatResp or its state is not 2. A null
                // state gives null, which never equals 2. The value 2 matches the one passed to
                // updateLoginByALiState on click.
                if (event.msg is WechatResp) {
                    val resp = event.msg as WechatResp
                    if (resp.state?.toIntOrZero() == 2)
                        mPresenter.loginByWechat(resp.code)
                }

            }
        }
    }

    /**
     * A per-instance flag. A recreated activity starts with false again and would show the popup
     * again.
     */
    private var exitPopShown: Boolean = false

    /**
     * Runs on every focus gain, for example after a dialog closes, which is why the flag is
     * needed.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Source 3 shows the ExitByOtherPop once.
            if (sourceLogin == 3 && !exitPopShown) {
                exitPopShown = true
                ExitByOtherPop(this, getString(R.string.app_name)).show()
            }
        }

    }


    /**
     * The user is read from the cache, not from a parameter. With no cached user, the prefs write
     * and the login event are skipped, but navigation and finish still happen. For example, source
     * 0 opens page 50, and any other value, such as 3, opens 71.
     */
    override fun onLoginComplete(source: Int) {
        val userInfo = UserInfoCache.getCachedUser()
        if (userInfo != null) {
            RemarkPrefs.putString2(userInfo.userKey, RemarkPrefs.lessPermission)
            eventPostLogin(userInfo)
        }
        if (source == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }
}

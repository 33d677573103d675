/*
 * Runs a quick-login screen that, the first time its window gains focus, checks biometric support
 * and then either shows a biometric prompt or asks the presenter to delete the biometric binding.
 * A key decrypted by the prompt goes to the presenter's fingerOrFaceLogin, and a false result
 * falls back to the mobile login page. Login results arrive through the view callbacks
 * onLoginSuccess and onLoginComplete, which post a login event, open the next page and close this
 * screen. Back exits the app, while the close icon posts a cancel event and only closes the
 * screen.
 */
package com.brivonia.login_ali.login

import android.view.View
import com.brivonia.login_ali.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.login_ali.databinding.ActivityQuickLoginBinding
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.biometric.BiometricPromptUtils
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.ShutdownUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.eventPostLogin
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.ToastDialog

@Route(path = "/login/ActivityQuickLogin")
class PActivityQuickLogin : TitleActivity<PPresenterLogin>(),LoginWechatView {

    /**
     * Null until bindView runs, so every view access below uses ?. and does nothing before then.
     */
    private var binding: ActivityQuickLoginBinding? = null


    override fun onLoginSuccess(userInfoBean: UserInfoBean?) {
        // Stores an empty string under lessPermission, whereas onLoginComplete stores the cached
        // user's key there.
        RemarkPrefs.putString2(
            "",
            RemarkPrefs.lessPermission)

        eventPostLogin(userInfoBean)
        // Opens the page with no argument, unlike onLoginComplete, which passes 50 or 71.
        ARouterUtil.openPage()

        finish()
    }

    override var statusBarColor = R.color.transparent
    override var navigationBarColor = R.color.transparent
    override var isFullTranBar = true
    override var isFitSystem: Boolean = false


    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityQuickLoginBinding.bind(view)
    }


    override fun showLoading2() {

    }

    override fun showError(msg: String?) {

    }


    override fun getLayout() = R.layout.activity_quick_login
    override fun initPresenter() = PPresenterLogin(this)

    override fun initViewAndData() {

        //登录按钮

        binding?.wechatLoginText?.toSolidColor(
            colorRes(R.color.color_main)
        )

        //其他方式登录
        binding?.wechatPhoneText?.stroke(
            dip(1),
            dip(50),
            colorRes(R.color.color_main)
        )


        // Passes the source read lazily from the launch intent, so the mobile login page gets the
        // same value.
        binding?.wechatPhoneText?.setOnClickListener {
            ARouterUtil.openMobileLogin(source)
        }
        binding?.wechatLoginText?.setOnClickListener {
            showBiometric()
        }

        // Posts a cancel event before closing, unlike back, which exits the whole app.
        binding?.wechatCloseImage?.setOnClickListener {
            eventPost(MessageEvent.MSG_LOGIN_CANCEL)

            onLeftFinish()
        }


        // Exactly one of the two images is visible, chosen by isProfessTalk.
        if (isProfessTalk()) {
            binding?.iconImage?.viewVisible()
            binding?.backgroundImage?.viewGone()
        } else {
            binding?.iconImage?.viewGone()
            binding?.backgroundImage?.viewVisible()
        }


    }


    override val isRegisterEventBus: Boolean get() = true

    override fun hasTitleBar() = false



    /**
     * Returning true consumes the back press after the base handling, and exitApp then runs.
     */
    override fun onBackIntercept(): Boolean {
        super.onBackIntercept()
        exitApp()
        return true

    }


    private fun exitApp() {

        AppManager.finishActivityEx(this)

        ShutdownUtil.now(this) {
            toast(getString(R.string.toast_exit))
        }
    }


    private fun showBiometric() {
        // The key may be absent, and whatever is read is handed unchanged to the decryption
        // prompt.
        val storedUserKey = getSpf().getString("spf_biometric_userkey")

        BiometricPromptUtils.showBiometricPromptForDecryption(
            this,
            storedUserKey,
            { content, error, errorCode ->
                LogUtils.logd("showBiometricPromptForDecryption $content   $error $errorCode")
                // Content, error and code are checked independently, so one callback can both
                // start a login and show a toast.
                if (!content.isNullOrEmpty()) {
                    mPresenter.fingerOrFaceLogin(content) { result ->
                        if (!result) {
                            ARouterUtil.openMobileLogin(source)

                        }


                    }


                }
                if (!error.isNullOrEmpty()) {
                    ToastDialog.show(error)
                }

                // Codes 502 and 10 are ignored, and 501 clears the stored key with commit, so the
                // next prompt reads no key. Any other code is logged with the error text and code
                // joined, and a null error turns into the text null.
                when (errorCode) {
                    502 -> {
                    }
                    501 -> {
                        getSpf().putString("spf_biometric_userkey", null).commit()

                    }
                    10 -> {
                    }
                    else -> {
                        UpLogHelper.appLog(
                            "指纹登录出错", "30051",
                            error + errorCode
                        )
                    }

                }
            }
        )
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // A login event from anywhere else also closes this screen.
        if (event.what == MessageEvent.MSG_LOGIN) {
            finish()
        }
    }

    /**
     * Reads 0 when the intent has no key_source_login extra.
     */
    val source: Int by lazy {
        intent.getIntExtra("key_source_login", 0)
    }


    /**
     * Stays true after the first focus gain, so the support check runs only once. Without it,
     * every later focus gain would start the check again.
     */
    private var hasFocus = false
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !this.hasFocus){
            this.hasFocus = true
            // Code 1 opens the prompt, and any other code asks the presenter to delete the
            // binding, with an empty callback.
            BiometricPromptUtils.checkBiometricSupport { code, msg ->
                if (code==1){

                    showBiometric()

                }else{

                    mPresenter.fingerOrFaceDelete {

                    }
                }
            }
        }

    }


    override fun onLoginComplete(result: Int) {


        // With no cached user, no key is stored and no login event is posted, but the page still
        // opens and the screen closes.
        val userInfoBean = UserInfoCache.getCachedUser()

        if (userInfoBean != null){
            RemarkPrefs.putString2(
                userInfoBean.userKey,
                RemarkPrefs.lessPermission)
            eventPostLogin(userInfoBean)

        }


        // A result of 0 opens page 50, and any other value, such as 3, opens page 71.
        if (result == 0) {
            ARouterUtil.openPage(50)
        } else {
            ARouterUtil.openPage(71)
        }
        finish()
    }

}

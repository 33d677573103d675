/*
 * Drives one-tap phone-number login through PhoneNumberAuthHelper, held in a single shared object.
 * startOneKeyLogin creates the helper and registers a custom layout and style chosen by app type.
 * It then asks for a login token, first fetching the SDK secret with fetchAuthSdkSecret when
 * initAuthSdk has not yet set it. Results come back through tokenResult: a token is passed to the
 * login provider for verification, page events trigger logging, and failures send the user to a
 * fallback login screen. The page's click events go to handleUiClick or handleTalkUiClick, which
 * keep agreeChecked in step with the privacy checkbox. authHelper, loginState, loginSource and
 * agreeChecked are shared by all of these paths.
 */
package com.brivonia.login_ali

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.getAllData
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.spanLogin
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.ExitByOtherPop
import com.melrenia.des.widget.dialog.ToastDialog
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

object ManageLoginAli{

    /**
     * Used both as the Log tag and as a prefix for debug lines; some calls add no space after it,
     * so a failure logs as "ManageLoginAlionTokenFailed ...".
     */
    var tag:String="ManageLoginAli"

    /**
     * Set to true once initAuthSdk has passed a secret to the helper, and back to false only if
     * that call throws; startOneKeyLogin reads it to decide whether the secret must be fetched
     * before a token is requested.
     */
    private var sdkInfoSet: Boolean = false

    /**
     * 0 means no token request is pending. startOneKeyLogin increments it just before requesting a
     * token. Token callbacks, the back-button click, finishLogin, notifyVerifyToken and a failed
     * secret fetch all set it back to 0.
     */
    var loginState: Int = 0

    /**
     * Tracks the privacy checkbox as reported by click code "700003", and is reset to false
     * whenever the page reports "600001". The custom WeChat buttons refuse to proceed while it is
     * false.
     */
    private var agreeChecked: Boolean = false

    /**
     * Created lazily by startOneKeyLogin or initAuthSdk and set to null whenever the page is quit.
     * The next startOneKeyLogin after that builds a new instance and registers its layout, style
     * and environment check again.
     */
    private var authHelper: PhoneNumberAuthHelper?=null

    /**
     * 登录来源
     */
    private var loginSource: Int? = null

    /**
     * Lazy, so the single listener object is the one passed to every
     * PhoneNumberAuthHelper.getInstance call made here.
     */
    val tokenResult :TokenResultListener by lazy {
        object: TokenResultListener {
            override fun onTokenFailed(s: String?) {
                LogUtils.logd(tag + "onTokenFailed " + s)
                val tokenRet: TokenRet? = s.fromJson(TokenRet::class.java)
                loginState = 0
                // Any code other than "700000" opens a fallback screen: mobile login when
                // isProfessTalk() holds, the general login screen otherwise. A string that cannot
                // be parsed gives a null TokenRet and takes this path too. "700000" only closes
                // the page and drops the helper.
                if ("700000" != tokenRet?.code) { // 一键登录验证失败
                    if (isProfessTalk()) {
                        ARouterUtil.openMobileLogin(loginSource.toIntOrZero())
                    } else {
                        ARouterUtil.openLogin(null, loginSource.toIntOrZero())
                    }

                    // Debug builds also show the raw SDK code and message, so different failures
                    // can be told apart on screen.
                    if (ApiH5.isDebug) {
                        ToastDialog.show(
                            "一键登录" + tokenRet?.code + " " + tokenRet?.msg
                        )
                    }
                } else if ("700000" == tokenRet?.code) {
                    authHelper?.quitLoginPage()
                    authHelper = null
                }
                // The source is cleared after every failure. If that happens within the 2-second
                // window started by "600001", the delayed task then sees null and skips the exit
                // dialog.
                loginSource = null
            }

            override fun onTokenSuccess(s: String?) {
                LogUtils.logd(tag + " onTokenSuccess " + s)
                val tokenRet: TokenRet? = s.fromJson(TokenRet::class.java)
                // Three success codes are handled: "600000" carries the token, "600001" and
                // "600002" report the page launch. Any other code is ignored.
                when { // 唤起授权页回调
                    "600000" == tokenRet?.code -> {
                        // A missing token is passed on as whatever getEmpty() returns for null.
                        // finishLogin is the entry point for closing the page once verification
                        // completes.
                        notifyVerifyToken(tokenRet?.token.getEmpty()) // 请求验证token
                    }
                    "600001" == tokenRet?.code -> { // "唤起授权页"接口调用成功
                        // The page is on screen, so the splash is told to finish and the visit is
                        // logged. agreeChecked is reset to match the checkbox, which both styles
                        // set up unchecked through setPrivacyState(false).
                        eventPost(MessageEvent.MSG_LOGIN_FINISH_SPLASH)
                        UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_ali_visit", "一键登录页_访问") // 展示登录界面（授权页）
                        agreeChecked = false
                        // Two seconds after the page appears, on the main thread, the listener
                        // provider is scheduled with 0L. When the login was started with source 3,
                        // the exit dialog is shown once and the source cleared. Errors inside the
                        // block are shown as a toast.
                        Observable.just("").delay(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                ARouterUtil.getListenerProvider()?.scheduleListener(0L)
                                if (loginSource == 3) {
                                    showExitDialog()
                                    loginSource = null
                                }
                            }
                            .subscribe({
                            }, {
                                it.toastException("强踢出错")
                            })
                    }
                    "600002" == tokenRet?.code -> { // "唤起授权页"接口调用失败
                        // The page could not be launched, so the state goes back to idle and the
                        // helper is discarded for a full rebuild on the next start. No fallback
                        // screen is opened on this path.
                        loginState = 0
                        authHelper?.quitLoginPage()
                        authHelper = null
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Marks the request as finished and hands the token to the login provider resolved through
     * ARouterUtil. When no provider is returned, the safe call skips verification.
     */
    private fun notifyVerifyToken(verifyToken: String) {
        loginState = 0
        ARouterUtil.getLoginByALiProvider()?.verifyAuthToken(verifyToken)
    }

    /**
     * Always hides the page's loading indicator and resets loginState. Only on success does it
     * close the page and drop the helper; after a failure the user stays on the page and can press
     * the button again.
     */
    fun finishLogin(isLoginSuccess: Boolean) {
        authHelper?.hideLoginLoading()
        loginState = 0
        if (isLoginSuccess) {
            authHelper?.quitLoginPage()
            authHelper = null
        }
    }

    /**
     * Creates the helper if needed, turns on SDK reporter logging and sets the secret. sdkInfoSet
     * becomes true before setAuthSDKInfo runs; if any step throws, it returns to false and a toast
     * is shown.
     */
    fun initAuthSdk(authSecury: String) {
        try {
            if (authHelper == null) {
                authHelper = PhoneNumberAuthHelper.getInstance(BaseApplication.getInstance(), tokenResult)
            }
            sdkInfoSet = true
            LogUtils.logd(tag + "packageName=" + BaseApplication.getInstance().packageName)
            authHelper?.reporter?.setLoggerEnable(true)
            authHelper?.setAuthSDKInfo(authSecury)
        } catch (e: Exception) {
            sdkInfoSet = false
            e.toastException("初始化号码认证失败")
        }
    }

    /**
     * Builds and applies the style for the default layout registered by registerLoginLayout.
     * startOneKeyLogin calls it for app type 1, after the layout is registered and before a token
     * is requested.
     */
    fun applyLoginPageStyle() {
        val currentCarrierName = authHelper?.currentCarrierName
        val appName = BaseApplication.getInstance().getString(R.string.app_name)
        // Known carrier codes map to operator names, and any other value is shown unchanged. For
        // example, "CTCC" gives the slogan "中国电信提供认证服务".
        val name: String? = when (currentCarrierName) {
            "CMCC" -> "中国移动"
            "CUCC" -> "中国联通"
            "CTCC" -> "中国电信"
            else -> currentCarrierName
        }
        val sloganText = "${name}提供认证服务"
        // Only API level 26 exactly gets SCREEN_ORIENTATION_BEHIND; every other level, for example
        // 27, uses sensor portrait. The same rule appears in applyTalkPageStyle.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Both agreement links add the channel id to the configured H5 URLs. The checkbox starts
        // unchecked and uses the selector_login_ali image, and the login-button toast stays
        // enabled.
        val authUIConfig = AuthUIConfig.Builder()
            .setStatusBarColor(Color.TRANSPARENT)
            .setPageBackgroundDrawable(ColorDrawable(Color.WHITE))
            .setStatusBarHidden(false)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setLightColor(true)
            .setNavColor(Color.TRANSPARENT)
            .setBottomNavColor(Color.WHITE)
            .setNavText("")
            .setNavReturnImgHeight(150)
            .setNavReturnScaleType(ImageView.ScaleType.FIT_END)
            .setNavReturnImgPath("ic_close_black") // 返回键图标
            .setLogoImgPath("ic_launcher_login") //logo 图标
            .setLogoWidth(65)
            .setLogoHeight(65)
            .setLogoOffsetY(95) //logo 相对导航栏偏移
            .setNumberColor(Color.parseColor("#1F2229"))//设置手机号码字体颜色
            .setNumberSizeDp(28)//设置手机号码字体大小
            .setNumFieldOffsetY_B(380)
            .setSloganText(sloganText) //设置 slogan 文字
            .setSloganTextColor(Color.parseColor("#999DA6"))
            .setSloganTextSizeDp(12)
            .setSloganOffsetY_B(360)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSizeDp(16)
            .setLogBtnMarginLeftAndRight(28)
            .setLogBtnHeight(48)
            .setLogBtnOffsetY_B(294)
            .setLogBtnBackgroundPath("selector_login_auth")
            .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setSwitchAccHidden(true)
            .setAppPrivacyOne("《使用协议》", ApiH5.hostH5 + ApiH5.serveUrl + "&channelId=" + Constants.channelId) // 协议 1 名称及跳转链接
            .setAppPrivacyTwo("《隐私政策》", ApiH5.hostH5 + ApiH5.previewUrl + "&channelId=" + Constants.channelId) // 协议 2 名称及跳转链接
            .setVendorPrivacyPrefix("《") //协议名称两侧文字
            .setVendorPrivacySuffix("》")
            .setAppPrivacyColor(Color.parseColor("#999DA6"), BaseApplication.getInstance().colorRes(R.color.color_privacy))//协议颜色设置
            .setPrivacyTextSize(12)
            .setProtocolGravity(Gravity.CENTER)
            .setPrivacyState(false)
            .setPrivacyMargin(61)
            .setPrivacyBefore("我同意$appName")
            .setCheckboxHidden(false)
            .setCheckedImgPath("selector_login_ali")
            .setPrivacyOffsetY_B(158) //协议相对底部距离
            .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setLogBtnToastHidden(false)
            .setScreenOrientation(orientation)
            .setWebNavColor(Color.TRANSPARENT)
            .setWebNavTextColor(Color.parseColor("#1F1F1F"))
            .setWebViewStatusBarColor(Color.TRANSPARENT)
            .setWebSupportedJavascript(true)
            .setProtocolAction("1111")
            .setPackageName(BaseApplication.getInstance().packageName)
            .setWebNavReturnImgPath("icon_back_black") //左上角返回按钮
            .create()

        // With a null helper the built config is simply not applied.
        authHelper?.setAuthUIConfig(authUIConfig)
    }

    /**
     * Wires the custom views in login_auth into the SDK page: WeChat, email and "other number"
     * entries. It reads the shared agreeChecked and loginSource at click time, not when the view
     * is created.
     */
    class LoginPageDelegate: AbstractPnsViewDelegate() {
        override fun onViewCreated(view: View?) {
            val imgWechat = view?.findViewById<ImageView>(R.id.img_wechat_login)
            val emailView = view?.findViewById<ImageView>(R.id.img_email_login)
            val middleView = view?.findViewById<View>(R.id.v_login_middle)
            imgWechat?.setOnClickListener {
                LogUtils.logd("$tag img_wechat_login ")
                UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_to_wechat", "登录页_微信登录")
                LogUtils.logd("$tag wechatLoginView $agreeChecked")
                // WeChat login only moves on after the checkbox has been reported checked.
                // Otherwise a toast asks the user to accept both documents.
                if (agreeChecked) {
                    ARouterUtil.updateLoginByALiState(5)
                } else {
                    ToastDialog.show("请阅读并同意 使用协议 和 隐私政策")
                }
            }
            emailView?.setOnClickListener {
                // The email popup opens over whatever activity is on top, with source 0 when none
                // is set. Nothing happens if there is no top activity.
                val topActivity = AppManager.topActivity()
                if (topActivity != null) {
                    LoginUtil.showEmailPop(topActivity, loginSource.toIntOrZero())
                }
            }
            // The WeChat button and the middle divider are hidden when isProfess() holds. The
            // email button needs either config flag plus !isProfess(); for example, emailLogin
            // false and emailRegister true with isProfess() false shows it.
            imgWechat?.viewShow(!isProfess())
            val emailEnable = BaseApplication.getInstance().config?.emailLogin.toBooleanNonNull() ||
                    BaseApplication.getInstance().config?.emailRegister.toBooleanNonNull()
            emailView?.viewShow(emailEnable && !isProfess())
            middleView?.viewShow(!isProfess())

            val otherLoginView = view?.findViewById<TextView>(R.id.tv_other_login)
            // Opens mobile login with the current source, or 0 after loginSource has been cleared.
            otherLoginView?.setOnClickListener {
                LogUtils.logd("$tag tv_other_login ")
                UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_to_moblie", "登录页_其他手机号")
                ARouterUtil.openMobileLogin(loginSource.toIntOrZero())
            }
        }
    }

    /**
     * Wires the custom views in login_auth_talk. The activity passed in is only used to decide
     * whether a WeChat click gets logged.
     */
    class TalkPageDelegate(private val activity: Activity?) : AbstractPnsViewDelegate() {

        override fun onViewCreated(view: View?) {
            val wechatLoginView = view?.findViewById<TextView>(R.id.img_wechat_login)
            wechatLoginView?.setOnClickListener {
                LogUtils.logd("$tag img_wechat_login ")
                // The click is logged only for a FragmentActivity; the agreement check and state
                // update run either way.
                if (activity is FragmentActivity) {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_to_wechat", "登录页_微信登录")
                }
                LogUtils.logd("$tag wechatLoginView $agreeChecked")
                if (agreeChecked) {
                    ARouterUtil.updateLoginByALiState(5)
                } else {
                    ToastDialog.show("请阅读并同意 使用协议 和 隐私政策")
                }
            }
            // In this layout the WeChat entry is a TextView and is hidden when isProfessTalk()
            // holds.
            wechatLoginView?.viewShow(!isProfessTalk())
            view?.findViewById<TextView>(R.id.tv_auto_switch)?.setOnClickListener {
                LogUtils.logd("$tag tv_other_login ")
                UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_to_moblie", "登录页_其他手机号")
                ARouterUtil.openMobileLogin(loginSource.toIntOrZero())
            }
            //隐私协议
            val tvPrivacy = view?.findViewById<TextView>(R.id.tv_talk_agree)
            // Styles the agreement text with spanLogin using a blue accent color.
            tvPrivacy?.spanLogin(Color.parseColor("#6685FF"), "")
        }
    }

    /**
     * Starts the one-tap flow for the given source. The layout and style are refreshed on every
     * idle call, and the token request happens only when no earlier request is pending.
     */
    fun startOneKeyLogin( activity: Activity?, soure: Int) {
        try {
            // The environment check runs only when the helper is created here. A helper already
            // created by initAuthSdk skips it.
            if (authHelper == null) {
                authHelper = PhoneNumberAuthHelper.getInstance(BaseApplication.getInstance(), tokenResult)
                checkAuthEnv()
            }
            // App type 1 uses the default page and types 4 and 5 use the talk page. Other types
            // register no layout or style here.
            if (loginState == 0) { //未授权登录态
                loginSource = soure
                when (ARouterUtil.getAppType()) {
                    1 -> {
                        registerLoginLayout(activity = activity)
                        applyLoginPageStyle()
                    }
                    4, 5 -> {
                        registerTalkLayout(activity)
                        applyTalkPageStyle()
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Setup errors are only shown as a toast; the launch step below still runs.
            e.toastException("初始化号码认证失败")
        }
        // Trace: the first call moves loginState from 0 to 1 and requests a token. A second call
        // before any callback skips the launch and resets the state to 0, so a third call would
        // launch again.
        if (loginState == 0) { //未授权登录态
            //拉起授权页
            loginSource = soure
            val helper = authHelper
            // If no helper could be created, the user goes straight to mobile login or the general
            // login screen, chosen by isProfessTalk().
            if (helper == null) {
                if (isProfessTalk()) {
                    ARouterUtil.openMobileLogin(loginSource.toIntOrZero())
                } else {
                    ARouterUtil.openLogin(activity, loginSource.toIntOrZero())
                }
            } else {
                // Incremented before either request path, so a failed fetch in fetchAuthSdkSecret
                // has to reset it.
                loginState++
                if (sdkInfoSet) {
                    helper.getLoginToken(activity, 1500)
                } else {
                    // The callback reads authHelper again rather than helper, so it uses whichever
                    // instance is current when the fetch finishes, or skips the request if that is
                    // null.
                    fetchAuthSdkSecret {
                        authHelper?.getLoginToken(activity, 1500)
                    }
                }
            }
        } else {
            loginState = 0
        }
    }

    /**
     * Registers login_auth with a LoginPageDelegate and routes the SDK's click events to
     * handleUiClick, keeping the given activity for opening agreement pages.
     */
    fun registerLoginLayout(activity: Activity?) {
        val authRegisterXmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.login_auth, LoginPageDelegate())
            .build()

        authHelper?.addAuthRegisterXmlConfig(authRegisterXmlConfig)
        authHelper?.setUIClickListener{ code: String?, context: Context?, obj: String? ->
            handleUiClick(activity, code, context, obj)
        }
    }

    /**
     * Talk-page style: the nav bar and slogan are hidden, the logo is 108 by 108, and the
     * agreement links carry no channel id. The same API-26 orientation rule applies.
     */
    fun applyTalkPageStyle() {
        val appName: String = BaseApplication.getInstance().getString(R.string.app_name)

        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        val authUIConfig = AuthUIConfig.Builder()//
            .setPageBackgroundDrawable(ColorDrawable(Color.WHITE))//
            .setStatusBarColor(Color.TRANSPARENT)//
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//
            .setStatusBarHidden(false)//
            .setLightColor(true)//
            .setNavColor(Color.TRANSPARENT)//
            .setNavHidden(true)//
            .setBottomNavColor(Color.WHITE)//
            .setNavText("")//

            .setNavReturnImgHeight(150)//
            .setNavReturnScaleType(ImageView.ScaleType.FIT_END)//
            .setNavReturnImgPath("ic_close_black")  // 返回键图标

            .setLogoImgPath("ic_launcher_login")//logo 图标
            .setLogoWidth(108)//
            .setLogoHeight(108)//
            .setLogoOffsetY_B(490)//
            .setNumberColor(BaseApplication.getInstance().colorRes(R.color.text_main))//设置手机号码字体颜色
            .setNumberSizeDp(24)//设置手机号码字体大小
            .setNumFieldOffsetY_B(450)//
            .setSloganHidden(true)//
            .setLogBtnText("本机号码一键登录")//
            .setLogBtnTextColor(Color.WHITE)//
            .setLogBtnTextSizeDp(16)//
            .setLogBtnMarginLeftAndRight(32)//
            .setLogBtnHeight(48)//
            .setLogBtnOffsetY_B(380)//
            .setLogBtnBackgroundPath("selector_login_auth")//
            .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)//
            .setSwitchAccHidden(true)//
            .setAppPrivacyOne(" 使用协议 ", ApiH5.hostH5 + ApiH5.serveUrl)//
            .setAppPrivacyTwo(" 隐私政策 ", ApiH5.hostH5 + ApiH5.previewUrl)//
            .setVendorPrivacyPrefix(" ")//
            .setVendorPrivacySuffix(" ")//
            .setAppPrivacyColor(Color.parseColor("#818599"), BaseApplication.getInstance().colorRes(R.color.color_privacy))//
            .setPrivacyTextSizeDp(14)//
            .setProtocolGravity(Gravity.CENTER)//
            .setPrivacyState(false)//
            .setPrivacyMargin(32)//
            .setPrivacyBefore("同意$appName")//
            .setCheckboxHidden(false)//
            .setCheckedImgPath("selector_login_ali")//
            .setPrivacyOffsetY_B(240)//
            .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)//
            .setLogBtnToastHidden(false)//
            .setScreenOrientation(orientation)//
            .setWebNavColor(Color.TRANSPARENT)//
            .setWebNavTextColor(BaseApplication.getInstance().colorRes(R.color.text_main))//
            .setWebViewStatusBarColor(Color.TRANSPARENT)//
            .setWebSupportedJavascript(true)//
            .setProtocolAction("1111")
            .setPackageName(BaseApplication.getInstance().packageName)
            .setWebNavReturnImgPath("icon_back_black") //左上角返回按钮
            .create();

        // Applied after registerTalkLayout in startOneKeyLogin; nothing happens when the helper is
        // null.
        authHelper?.setAuthUIConfig(authUIConfig)
    }


    /**
     * Registers login_auth_talk with a TalkPageDelegate for the same activity and routes click
     * events to handleTalkUiClick.
     */
    fun registerTalkLayout(activity: Activity?) {
        val customLayoutConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.login_auth_talk, TalkPageDelegate(activity))
            .build()
        authHelper?.addAuthRegisterXmlConfig(customLayoutConfig)
        authHelper?.setUIClickListener { code: String?, context: Context?, obj: String? ->
            handleTalkUiClick(
                activity, code, context, obj
            )
        }
    }

    /**
     * Called only from startOneKeyLogin right after the helper is created; nothing happens when
     * authHelper is null.
     */
    fun checkAuthEnv() {
        //环境检测
        authHelper?.checkEnvAvailable(2)
    }

    /**
     * 处理UI点击时间
     */
    private fun handleUiClick(activity: Activity?, code: String?, context: Context?, obj: String?) {
        // An empty payload gives null. Malformed JSON gives an empty object, so optBoolean returns
        // false and optString returns "".
        val jsonObj: JSONObject? = try {
            if (!TextUtils.isEmpty(obj)) {
                JSONObject(obj)
            } else {
                null
            }
        } catch (e: JSONException) {
            JSONObject()
        }
        LogUtils.logd("setUIClickListener $code $obj")
        // Only the listed codes act; any other code is just logged above.
        when (code) {
            "700000" -> {
                Log.e(tag, "点击了授权页默认返回按钮")
                // The back button clears the pending request and broadcasts a cancel event to
                // listeners.
                loginState = 0
                eventPost(MessageEvent.MSG_LOGIN_CANCEL)
            }
            "700001" -> {
                Log.e(tag, "点击了授权页默认切换其他登录方式")
            }
            "700002" -> {
                // A login-button press is logged only when the payload says the checkbox was
                // checked.
                if (jsonObj?.optBoolean("isChecked").toBooleanNonNull()) {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_ali", "登录页_一键登录")
                }
            }
            "700003" -> {
                // Keeps agreeChecked in step with the checkbox, so the custom WeChat button sees
                // the current state.
                agreeChecked = jsonObj?.optBoolean("isChecked").toBooleanNonNull()
                Log.e(tag, "checkbox状态变为" + jsonObj!!.optBoolean("isChecked"))
            }
            "700004" -> {
                // Every agreement click logs the same event here, unlike the talk handler. A
                // non-empty URL is opened with jumpUrlWeb using the activity captured at
                // registration.
                val url = jsonObj?.optString("url")
                val agreementUrl = url.getEmpty()
                UpLogHelper.logLoginIndexUpLogWithDefaults("app_login_agreement_provide", "一键登录页_点击服务协议")
                if (!agreementUrl.isNullOrEmpty()) {
                    agreementUrl.jumpUrlWeb(activity)
                }
                Log.e(tag, "点击协议，name: " + jsonObj!!.optString("name") + ", url: " + jsonObj.optString("url"))
            }
        }
    }

    /**
     * 处理对讲登录页UI点击事件
     */
    private fun handleTalkUiClick(activity: Activity?, code: String?, context: Context?, obj: String?) {
        // Same payload parsing as handleUiClick: empty gives null, malformed JSON gives an empty
        // object.
        val jsonObj: JSONObject? = try {
            if (!TextUtils.isEmpty(obj)) {
                JSONObject(obj)
            } else {
                null
            }
        } catch (e: JSONException) {
            JSONObject()
        }
        LogUtils.logd("$tag setUIClickListener $code $obj")
        when (code) {
            "700000" -> {
                Log.e(tag, "点击了授权页默认返回按钮")
                loginState = 0
                eventPost(MessageEvent.MSG_LOGIN_CANCEL)
            }
            "700001" -> {
                Log.e(tag, "点击了授权页默认切换其他登录方式")
            }
            "700002" -> {
                if (jsonObj?.optBoolean("isChecked").toBooleanNonNull()) {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("page_login_ali", "登录页_一键登录")
                }
            }
            "700003" -> {
                // The log line below prints the stored flag rather than reading the payload a
                // second time.
                agreeChecked = jsonObj?.optBoolean("isChecked").toBooleanNonNull()
                Log.e(tag, "checkbox状态变为$agreeChecked")
            }
            "700004" -> {
                val url = jsonObj?.optString("url")
                val agreementUrl = url.getEmpty()
                // The URL is matched against serveUrl first and previewUrl second, so a URL
                // containing both paths is logged as the usage agreement. Anything else falls back
                // to the generic agreement event.
                if (agreementUrl.contains(ApiH5.serveUrl.getEmpty())) {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("app_login_agreement_use", "一键登录页_点击使用协议")
                } else if (agreementUrl.contains(ApiH5.previewUrl.getEmpty())) {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("app_login_agreement_prive", "一键登录页_点击隐私政策")
                } else {
                    UpLogHelper.logLoginIndexUpLogWithDefaults("app_login_agreement_provide", "一键登录页_点击服务协议")
                }
                if (!agreementUrl.isNullOrEmpty()) {
                    agreementUrl.jumpUrlWeb(activity)
                }
                Log.e(tag, "点击协议，name: " + jsonObj!!.optString("name") + ", url: " + agreementUrl)
            }
        }
    }

    /**
     * Shows ExitByOtherPop over the top activity, labelled with the app name. Exceptions from
     * showing it are swallowed.
     */
    fun showExitDialog() {
        val topActivity = AppManager.topActivity()
        if (topActivity != null) {
            try {
                ExitByOtherPop(topActivity, BaseApplication.getInstance().getString(R.string.app_name)).show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 拉取渠道配置中的号码认证密钥并初始化SDK
     */
    fun fetchAuthSdkSecret(onSuccess: () -> Unit) {
        // Fetches channel config on the IO scheduler, parses it into a BaseResult and lets
        // PresenterUtils handle server errors on the main thread. If the config carries a secret
        // it calls initAuthSdk, then runs onSuccess.
        getAllData()
            .subscribeOn(Schedulers.io())
            .map { it: String ->
                try {
                    val asyncBase = BaseResult<Any>()
                    // Only bodies that start with "{" are parsed; any other body gives an empty
                    // BaseResult with no code or data.
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("code")) {
                            asyncBase.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            asyncBase.message = jsonObject.getString("message")
                        }
                        // A bracketed array becomes a ChannelInfoBean list, empty when nothing
                        // parses. Other data is parsed as one ChannelInfoBean, and the raw string
                        // is kept when that parse returns null.
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            if (ChannelInfoBean::class.java == String::class.java) {
                                asyncBase.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val mutableList = data.jsonToArrayList(ChannelInfoBean::class.java)
                                if (!mutableList.isNullOrEmpty()) {
                                    asyncBase.data = mutableList
                                } else {
                                    asyncBase.data = arrayListOf<ChannelInfoBean>()
                                }
                            } else {
                                val objectT = data.fromJson(ChannelInfoBean::class.java)
                                if (objectT != null) {
                                    asyncBase.data = objectT
                                } else {
                                    asyncBase.data = data
                                }
                            }
                        }
                    }
                    Pair(first = it.getEmpty(), second = asyncBase)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(first = it.getEmpty(), second = BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { it: Pair<String, BaseResult<Any>> ->
                var mvpView: app.update.UpdateView? = null
                // The top activity is passed as the view only if it is alive and implements
                // UpdateView; otherwise errorHandle gets null.
                val topActivity = AppManager.topActivity()
                if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is app.update.UpdateView) {
                    mvpView = topActivity
                }
                PresenterUtils.errorHandle(it.second, mvpView = mvpView)
            }
            .map {
                // The result is narrowed to a typed one: list or string data leaves data null, so
                // no secret is found further down.
                val baseResult = BaseResult<ChannelInfoBean>()
                baseResult.code = it.second.code
                baseResult.message = it.second.message
                if (it.second.data is ChannelInfoBean) {
                    baseResult.data = it.second.data as ChannelInfoBean
                }
                baseResult
            }
            .doOnError {
                // Reports the error through PresenterUtils before the subscriber's error callback
                // resets state.
                PresenterUtils.onError(it)
            }
            .doOnNext {
                // A found secret goes to initAuthSdk, which sets sdkInfoSet. onSuccess runs
                // whether or not a secret was found.
                val dypnsAppSecret = it?.data?.configInfo?.dypnsAppSecret
                if (dypnsAppSecret != null) {
                    initAuthSdk(dypnsAppSecret)
                }
                onSuccess()
            }
            .subscribe({
            }, {
                // Undoes the increment made in startOneKeyLogin so the next call can launch, then
                // shows the error as a toast.
                loginState = 0
                it.toastException()
            })
    }
}

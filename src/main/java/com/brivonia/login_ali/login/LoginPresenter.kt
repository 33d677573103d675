/*
 * Runs the login screen's account flows: phone-code login, WeChat login, and email login,
 * registration, binding, code checks and password reset. Each call goes to userService and reports
 * back through the view or a callback the caller passes in. Every successful login ends in
 * userinfo, which caches the fetched user and updates the push account binding. For professional
 * builds it then runs checkConsultantLogin, and finally updateWechatUser reports onLoginSuccess.
 * Most calls go through executeUtilString, whose flags set loading and toast handling; emailLogin
 * and non-professional loginByTel subscribe directly after asyncError so they can branch on the
 * response code.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.PUserInfoCheckBean
import com.melrenia.des.common.model.PostClickBean
import com.melrenia.des.common.model.PreCodeBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.PresenterUtils.asyncError
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import com.melrenia.des.utils.firstRegister
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.spf

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The class keeps no fields of its own, and every view call goes through mvpView?, so when there
 * is no view the call does nothing.
 */
class LoginPresenter(mView: LoginWechatView) : WanPresenter<LoginWechatView>(mView) {

    /**
     * A null bean has a null unionid and so reports onLoginSuccess(null) at once. When a unionid
     * exists, the refreshed user from getLatestWechatUser is ignored and the bean fetched earlier
     * is reported. If that refresh returns no data, onLoginSuccess is never called.
     */
    private fun updateWechatUser(it: UserInfoBean?) {
        if (it?.unionid.isNullOrEmpty()) {
            mvpView?.onLoginSuccess(it)
        } else {
            // 有unionid时先刷新微信用户信息
            getLatestWechatUser { _ ->
                mvpView?.onLoginSuccess(it)
            }
        }
    }

    /**
     * 发送注册登录验证码
     */
    fun sendRegCode(clickViewBean: PostClickBean, mobile: String, onSuccess: (Boolean) -> Unit) {
        // Error codes are treated in three ways: "904" skips the code step and goes straight to
        // userinfo without calling onSuccess; "1016" is handled exactly like a successful send;
        // any other code reports false and shows the message.
        userService.sendRegCode(clickViewBean, hashMapOf("mobile" to mobile)).executeUtilString<Any>(
            mvpView = mvpView,
            isHasNet = false,
            isDisposable = false,
            isOnlyLoading = false,
            isToast = true,
            errorAction = {
                if (it.code == "904") {
                    userinfo()
                } else if (it.code == "1016") {
                    onSuccess(true)
                    mvpView?.showLoading2()
                } else {
                    onSuccess(false)
                    mvpView?.showError(it.message)
                }
            },
            action = {
                onSuccess(true)
                mvpView?.showLoading2()
            }
        )
    }

    /**
     * 获取用户信息
     */
    fun userinfo() {
        // The user is cached and the push account is bound before the consultant check, so both
        // happen even when that check ends the flow with onLoginComplete.
        fetchMergedData(hashMapOf("needAuth" to "1")).executeUtilString<UserInfoBean>(
            mvpView = mvpView,
            isHasNet = false,
            isDisposable = false,
            isOnlyLoading = false,
            isToast = true,
            action = { bean ->
                UserInfoCache.saveUser(bean)
                AliChannelUtils.updateAccountBinding(bean?.userKey)
                if (isProfess()) {
                    checkConsultantLogin {
                        updateWechatUser(bean)
                    }
                } else {
                    updateWechatUser(bean)
                }
            }
        )
    }

    /**
     * onSuccess lets login continue, and only two cases stop it. Error code "2034" calls
     * onLoginComplete() with no argument, and role "0" with any auditState other than "2" calls
     * onLoginComplete(1). For example, role "0" with auditState "1" stops; role "0" with "2", role
     * "1", a null bean or any other error code continues. isToast is false, so failures here raise
     * no toast.
     */
    fun checkConsultantLogin(onSuccess: () -> Unit) {
        userService.checkConsultantLogin(HashMap()).executeUtilString<PUserInfoCheckBean?>(
            mvpView = mvpView,
            isHasNet = false,
            isDisposable = false,
            isOnlyLoading = false,
            isToast = false,
            errorAction = {
                if (it.code == "2034") {
                    mvpView?.onLoginComplete()
                } else {
                    onSuccess()
                }
            },
            action = { bean ->
                if (bean?.role == "0") {
                    if (bean?.auditState != "2") {
                        mvpView?.onLoginComplete(1)
                    } else {
                        onSuccess()
                    }
                } else {
                    onSuccess()
                }
            }
        )
    }

    /**
     * 发送邮箱验证码
     */
    fun emailSendCode(email: String, type: String = "1", onSuccess: (Boolean) -> Unit) {
        // There is no errorAction, so a failed send never calls onSuccess, not even with false;
        // type defaults to "1" when omitted.
        addDisposable(
            userService.sendEmailCode(hashMapOf("email" to email, "type" to type)).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                action = {
                    onSuccess(true)
                }
            )
        )
    }

    /**
     * 邮箱绑定
     */
    fun emailBindEmail(
        email: String,
        code: String,
        psw: String? = null,
        onSuccess: (Boolean) -> Unit
    ) {
        val params = hashMapOf("email" to email, "code" to code)
        // A null or empty psw leaves the key out of the request entirely, so the server receives
        // only email and code.
        if (!psw.isNullOrEmpty()) params["psw"] = psw
        addDisposable(
            userService.bindEmail(params).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                    onSuccess(false)
                },
                action = {
                    onSuccess(true)
                }
            )
        )
    }

    /**
     * 检测邮箱是否存在
     */
    fun emailCheckExist(email: String, onSuccess: (Boolean) -> Unit) {
        // The Boolean passed back reflects whether the request succeeded (true) or hit any error
        // (false).
        addDisposable(
            userService.checkEmailExist(hashMapOf("email" to email)).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                    onSuccess(false)
                },
                action = {
                    onSuccess(true)
                }
            )
        )
    }

    /**
     * 邮箱登录
     */
    fun emailLogin(email: String, psw: String, onSuccess: () -> Unit) {
        // The loading shown here is dismissed only when the code is not "1"; on success it stays
        // up while userinfo runs.
        mvpView?.showLoading("")
        // 获取设备oaid
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        // oaid is read with an empty default and added only when non-empty, the same way
        // loginByTel and loginByWechat build their parameters.
        val params = HashMap<String, String>()
        params["email"] = email
        params["psw"] = psw
        if (!oaid.isNullOrEmpty()) params["oaid"] = oaid

        // Like the other email calls, this subscription is passed to addDisposable.
        userService.loginByEmail(params).asyncError<String>(mvpView)
            .doOnNext {
                // doOnNext runs before the subscriber's callback, so userinfo has already been
                // started when the caller's onSuccess fires.
                if (it.code == "1") {
                    userinfo()
                } else {
                    mvpView?.toast(it.message.getEmpty())
                    mvpView?.dismissLoading()
                }
            }?.subscribe({
                // Only a response whose code is "1" reaches the caller's onSuccess; a failed
                // login stops after the toast.
                if (it.code == "1") onSuccess()
            }, {
            })?.let { addDisposable(it) }
    }

    /**
     * 重置登录密码
     */
    fun emailResetPsw(
        email: String,
        code: String,
        newPsw: String = "",
        onSuccess: (Boolean) -> Unit
    ) {
        // Unlike emailBindEmail, an empty newPsw is still sent as the key "newPsw" with an empty
        // value.
        val params = hashMapOf("email" to email, "code" to code, "newPsw" to newPsw)
        addDisposable(
            userService.resetPsw(params).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                    onSuccess(false)
                },
                action = {
                    onSuccess(true)
                }
            )
        )
    }

    /**
     * 邮箱验证码检测
     */
    fun emailCheckSendCode(
        email: String,
        type: String,
        code: String,
        onSuccess: (Boolean) -> Unit
    ) {
        // The email, the code type and the code are sent together, so the check applies to that
        // type only.
        val params = hashMapOf("email" to email, "type" to type, "code" to code)
        addDisposable(
            userService.checkSendCode(params).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                    onSuccess(false)
                },
                action = {
                    onSuccess(true)
                }
            )
        )
    }

    /**
     * 邮箱注册
     */
    fun emailRegister(email: String, psw: String, onSuccess: () -> Unit) {
        // The empty errorAction means a failed registration never calls onSuccess; the caller
        // hears back only on success.
        val params = hashMapOf("email" to email, "psw" to psw)
        addDisposable(
            userService.registerEmail(params).executeUtilString<Any>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                },
                action = {
                    onSuccess()
                }
            )
        )
    }

    /**
     * 获取预授权信息
     */
    fun getPreAuthInfo(mobile: String, onSuccess: (PreCodeBean?) -> Unit) {
        // The caller is called back in both outcomes, with null after an error, once the message
        // has been shown.
        val params = hashMapOf("mobile" to mobile)
        addDisposable(
            userService.getPreAuthInfo(params).executeUtilString<PreCodeBean>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = false,
                isOnlyLoading = true,
                isToast = true,
                errorAction = {
                    mvpView?.showError(it.message)
                    onSuccess(null)
                },
                action = {
                    onSuccess(it)
                }
            )
        )
    }

    /**
     * 微信获取最新用户信息
     */
    fun getLatestWechatUser(onSuccess: (UserInfoBean) -> Unit) {
        // The callback runs only when the response carries non-null data; a null payload silently
        // ends the flow.
        userService.getLatestWeChatUser(HashMap()).executeUtilString<UserInfoBean>(
            mvpView = mvpView,
            isHasNet = false,
            isDisposable = false,
            isOnlyLoading = true,
            isToast = true,
            action = {
                it?.let(onSuccess)
            }
        )
    }

    /**
     * 手机号验证码登录
     */
    fun loginByTel(authCode: String, tel: String) {
        // The map holds Any values, so the same params can be passed to both the consultant and
        // the mobile login endpoints.
        val params = HashMap<String, Any>()
        params["mobile"] = tel
        params["code"] = authCode
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        if (!oaid.isNullOrEmpty()) params["oaid"] = oaid
        mvpView?.showLoading("")
        // Professional builds use the consultant login, with isHasNet set to true, and go straight
        // to userinfo on success, skipping firstRegister and the MQTT step.
        if (isProfess()) {
            addDisposable(
                userService.loginConsultantApp(params).executeUtilString<String>(
                    mvpView = mvpView,
                    isHasNet = true,
                    isDisposable = false,
                    isOnlyLoading = true,
                    isToast = true,
                    action = {
                        userinfo()
                    }
                )
            )
        } else {
            // firstRegister receives result.data for every response, whatever its code.
            userService.loginByMobile(params).asyncError<UserInfoBean>(mvpView)
                .flatMap { result ->
                    firstRegister(result.data)
                    // When chat is enabled and login returned "1", the stream is replaced by the
                    // MQTT login response, so the code checked below is the MQTT response's code,
                    // not the login's.
                    if (isProfessTalk() && result.code == "1") {
                        // 开启聊天功能时需先登录MQTT服务
                        mqttService?.mqttLogin(HashMap())?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                    } else {
                        Observable.just(result)
                    }
                }?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext { result ->
                    if (result.code == "1") {
                        userinfo()
                    } else {
                        mvpView?.toast(result.message.getEmpty())
                    }
                    // Loading is dismissed on both outcomes here, unlike emailLogin, which
                    // dismisses only on failure.
                    mvpView?.dismissLoading()
                }?.subscribe({
                }, {
                })
        }
    }

    /**
     * 微信登录
     */
    fun loginByWechat(code: Any?) {
        // A null code returns before any loading is shown or any request is made.
        code ?: return
        val params = HashMap<String, Any>()
        params["code"] = code
        val oaid = spf.getString("spf_safe_oaid_Only", "")
        if (!oaid.isNullOrEmpty()) params["oaid"] = oaid
        // This is the only call in the class that passes isDisposable as true; on success
        // firstRegister runs on the returned user before userinfo is fetched.
        addDisposable(
            userService.loginByWeChat(params).executeUtilString<UserInfoBean>(
                mvpView = mvpView,
                isHasNet = false,
                isDisposable = true,
                isOnlyLoading = true,
                isToast = true,
                action = { user ->
                    firstRegister(user)
                    userinfo()
                }
            )
        )
    }

}

/*
 * Runs the biometric login and the consultant check that gates the login result. fingerOrFaceLogin
 * signs a request with a second-aligned timestamp and, in the talk app, chains an MQTT login. A
 * success code hands off to userinfo(), which caches the fetched user and reports success to the
 * view, either directly or after checkConsultantLogin passes. fingerOrFaceDelete clears the stored
 * biometric key before asking the server to delete the binding.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.RemarkPrefs
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.PUserInfoCheckBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.md5
import app.datetime.formatMillis

class PPresenterLogin(view: LoginWechatView) : WanPresenter<LoginWechatView>(view) {

    /**
     * 检查 专家登录
     */
    fun checkConsultantLogin(onSuccess: () -> Unit) {
        val params = HashMap<String, Any>()
        userService.checkConsultantLogin(params)
            .executeUtilString<PUserInfoCheckBean>(errorAction = {
                if (it.code == "2034") {
                    // Error code "2034" ends the flow through onLoginComplete() with no argument.
                    // Any other error still runs onSuccess, so a failed check does not block
                    // login.
                    mvpView?.onLoginComplete()
                } else {
                    onSuccess.invoke()
                }
            }, action = { bean ->
                // role "0" must be audited (state "2") before continuing
                if ("0" == bean?.role) {
                    if ("2" != bean?.auditState) {
                        // Example: role "0" with auditState "1" stops here with
                        // onLoginComplete(1). Role "1" reaches onSuccess whatever its audit state.
                        mvpView?.onLoginComplete(1)
                    } else {
                        onSuccess.invoke()
                    }
                } else {
                    onSuccess.invoke()
                }
            })
    }

    fun fingerOrFaceDelete(onSuccess: () -> Unit) {
        val params = HashMap<String, String>()
        params["force"] = "0"
        val spf = getSpf()
        // The key is committed synchronously before the request, so it is cleared locally even if
        // the server delete fails.
        spf.putString("spf_biometric_userkey", null).commit()
        userService.deleteFingerOrFace(params)
            .executeUtilString<Any>(isOnlyLoading = true, errorAction = {}, action = { onSuccess() })
    }

    fun fingerOrFaceLogin(code: String, onSuccess: (Boolean) -> Unit) {
        // Integer division truncates to whole seconds, e.g. 1700000000123 becomes 1700000000000.
        // This keeps the signed timestamp consistent with the second-precision "date" string.
        val dateTimestamp = System.currentTimeMillis() / 1000 * 1000
        val timeStr = dateTimestamp.formatMillis(
            "yyyy-MM-dd HH:mm:ss"
        ).empty

        val remarkPrefs = RemarkPrefs.getString2(RemarkPrefs.tokenAuth)

        // secret = md5(key + type + second-aligned timestamp + biometric code)
        val md5Source = "$remarkPrefs" + "1$dateTimestamp$code"
        // The "1" after the stored value is the same type sent as "type". Example: stored value
        // "k", timestamp 1000 and code "c" hash "k11000c".
        val md5Result = md5Source.empty.md5()

        // 设置请求参数
        val params = HashMap<String, String>().apply {
            put("type", "1")
            put("date", timeStr)
            put("secret", md5Result)
        }

        LogUtils.logd("timeStr=$timeStr")
        mvpView?.showLoading("")
        PresenterUtils.asyncError<String>(userService.loginByFingerOrFace(params), mvpView)
            // in the talk app a successful login is chained with the MQTT provider request
            .flatMap {
                if (isProfessTalk() && it.code == "1") {
                    // When chained, the MQTT response replaces the login result, so the code
                    // checked below belongs to the MQTT call.
                    mqttService?.mqttLogin(HashMap())?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                } else {
                    Observable.just(it)
                }
            }
            // back on the main thread
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext { result ->
                if (result.code == "1") {
                    // The success path leaves onSuccess uncalled; the view learns of success
                    // through userinfo(), which ends in onLoginSuccess.
                    userinfo()
                } else {
                    onSuccess(false)
                    mvpView?.toast(result.message.empty)
                }
                // Loading is dismissed on both the success and failure branches.
                mvpView?.dismissLoading()
            }
            ?.subscribe({}, {
                // Handles errors raised by either chained request.
                mvpView?.dismissLoading()
                mvpView?.toast(it.message.empty)
                onSuccess(false)
            })
    }

    fun userinfo() {
        val needAuthMap = hashMapOf("needAuth" to "1")
        fetchMergedData(needAuthMap).executeUtilString<UserInfoBean>(
            isOnlyLoading = true,
            isDisposable = true,
            action = { bean ->
                AliChannelUtils.updateAccountBinding(bean?.userKey)
                UserInfoCache.saveUser(bean)
                if (isProfessTalk()) {
                    // The talk app skips the consultant check entirely.
                    mvpView?.onLoginSuccess(bean)
                } else {
                    checkConsultantLogin {
                        // The user is saved again only after the consultant check lets login
                        // proceed.
                        UserInfoCache.saveUser(bean)
                        mvpView?.onLoginSuccess(bean)
                    }
                }
            })
    }
}

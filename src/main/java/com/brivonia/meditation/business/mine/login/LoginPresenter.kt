/*
 * Handles login for a WeChat login view. Phone-code login and WeChat-code login each post a
 * parameter map through httpUserService and, on success, call userinfo. userinfo fetches the
 * profile with needAuth set, rebinds the push account to the user key, replaces the cached user
 * and notifies the view, then requests the user config. Every request's disposable is passed to
 * addDisposable.
 */
package com.brivonia.meditation.business.mine.login

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.PresenterUtils
import java.util.HashMap

class LoginPresenter(private val mView: WeChatLoginView) : WanPresenter<WeChatLoginView>(mView) {

    fun loginByTel(authCode: String, tel: String) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        map["code"] = authCode
        val char = httpUserService.loginByTel(map)
        // The returned string is ignored; a successful login only triggers the profile fetch.
        val func: (String?) -> Unit = {
            userinfo()
        }
        val disposable = PresenterUtils.execute<String>(char, mvpView, isShowState = true, isOnlyLoading = true, action = func)

        addDisposable(disposable)
    }

    fun loginByWechat(msg : Any?){
        // A null code sends no request and leaves the view unchanged.
        if (msg != null) {
            val map = HashMap<String, Any>()
            map["code"] = msg
            val char = httpUserService.loginByWechat(map)
            val func: (String?) -> Unit = {
                userinfo()
            }
            val disposable = PresenterUtils.execute<String>(char, mvpView, isShowState = true, isOnlyLoading = true, action = func)

            addDisposable(disposable)

        }
    }

    fun sendAuthCode(tel: String) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel;
        val charSequence = httpUserService.sendAuthCode(map)
        // An error with code "904" still runs userinfo, and the error message goes to the view
        // either way.
        val error : (Any) ->Unit = {
            it as BaseResult<*>
            if (it.code == "904") {
                userinfo()
            }
            mView.onLoginError(it.message)
        }
        // onLoginFinished runs only when the code is sent successfully, not on the error path.
        val onFinish : (String?) ->Unit = {
            mView.onLoginFinished()
        }
        addDisposable(PresenterUtils.execute<String>(charSequence, mvpView, errorAction = error, action = onFinish))
    }

    fun userinfo(){
        val userInfo = httpUserService.userInfo(mapOf("needAuth" to "1"))
        // onLoginSuccess reaches the view twice per login: once after caching, then again when the
        // config request ends, whether it succeeds or fails.
        val success : (UserInfoBean?) ->Unit = { bean ->
            AliChannelUtils.updateAccountBinding(bean?.userKey)
            UserInfoCache.saveUser(null)
            UserInfoCache.saveUser(bean)
            mView.onLoginSuccess(bean)
            val configError : (Any) -> Unit = {
                mView.onLoginSuccess(bean)
            }
            val configSuccess : (String?) -> Unit = {
                mView.onLoginSuccess(bean)
            }
            addDisposable(PresenterUtils.execute<String>(httpUserService.userConfig(mapOf("needAuth" to "1")), mvpView, errorAction = configError, action = configSuccess))
        }
        addDisposable(PresenterUtils.execute<UserInfoBean>(userInfo, mvpView, action = success))
    }
}

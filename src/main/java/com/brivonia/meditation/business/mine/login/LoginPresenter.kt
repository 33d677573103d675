package com.brivonia.meditation.business.mine.login

import com.brivonia.meditation.http.getHttpUserService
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
        val char = getHttpUserService().loginByTel(map)
        // The login response body is ignored; user details come from the follow-up userinfo
        // request.
        val func: (String) -> Unit = {
            userinfo()
        }
        val disposable = PresenterUtils.execute<String>(char, this, isShowState = true, isOnlyLoading = true, success = func)

        addDisposable(disposable)
    }

    fun loginByWechat(msg : Any?){
        // A null code sends no request and gives the view no callback.
        if (msg != null) {
            val map = HashMap<String, Any>()
            map["code"] = msg
            val char = getHttpUserService().loginByWechat(map)
            val func: (String) -> Unit = {
                userinfo()
            }
            val disposable = PresenterUtils.execute<String>(char, this, isShowState = true, isOnlyLoading = true, success = func)

            addDisposable(disposable)

        }
    }

    fun sendAuthCode(tel: String) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel;
        val charSequence = getHttpUserService().sendAuthCode(map)
        val error : (BaseResult<*>) ->Unit = {
            if (it.code == "904") {
                userinfo()
            }
            mView.onLoginError(it.message)
        }
        val onFinish : (String) ->Unit = {
            mView.onLoginFinished()
        }
        PresenterUtils.execute<String>(charSequence, this, error = error, success = onFinish)
    }

    fun userinfo(){
        val httpUserService = getHttpUserService().userInfo(mapOf("needAuth" to "1"))
        // The view gets onLoginSuccess once here and again when the config request ends, whether
        // it succeeds or fails, so it must tolerate repeated calls.
        val success : (UserInfoBean) ->Unit = { bean ->
            AliChannelUtils.bindAccount()
            UserInfoCache.saveUser(null)
            UserInfoCache.saveUser(bean)
            mView.onLoginSuccess(bean)
            val configError : (BaseResult<*>) -> Unit = {
                mView.onLoginSuccess(bean)
            }
            val configSuccess : (String) -> Unit = {
                mView.onLoginSuccess(bean)
            }
            PresenterUtils.execute<String>(getHttpUserService().userConfig(mapOf("needAuth" to "1")), this, error = configError, success = configSuccess)
        }
        PresenterUtils.execute<UserInfoBean>(httpUserService, this, success = success)
    }
}

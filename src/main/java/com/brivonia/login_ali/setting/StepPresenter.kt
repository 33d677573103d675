/*
 * Wraps user-service calls for checking a login code, sending codes, changing the nickname and
 * binding a phone number. Each method builds a request map, runs it through executeUtilString with
 * the current view and reports back through a caller callback. On failure the view shows the
 * server message, or a fixed fallback text when that message is null or empty. Apart from the
 * view, no state is shared between calls.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.PresenterUtils.executeUtilString
import com.melrenia.des.utils.getEmpty

class StepPresenter(mView: CodeVerifyView) : WanPresenter<CodeVerifyView>(mView) {
/**
 * The callback receives false after the error toast and true on success, so null is never passed
 * despite the Boolean? type.
 */
fun verifyLoginCode(code: String, onSuccess: (Boolean?) -> Unit) {
    val map = hashMapOf<String, Any>(
        Pair("code", code)
    )
    userService.verifyLoginCode(map).executeUtilString<String>(mvpView = mvpView, errorAction = {
        mvpView?.toast(if (it.message.isNullOrEmpty()) "验证失败，请重试" else it.message.getEmpty())
        onSuccess(false)
    }) {
        onSuccess(true)
    }
}
    /**
     * 发送登录验证码
     */
    fun sendLoginCode(onSuccess: (String?) -> Unit) {
        // The map stays empty, so this class adds no request parameters.
        val map = HashMap<String, Any>()
        userService.sendLoginCode(map).executeUtilString<String>(mvpView = mvpView, errorAction = {
            // the server also reports a sent code with "1016"
            if (it.code == "1016") {
                mvpView?.toast("验证码发送成功")
                onSuccess(null)
            } else {
                // A null or empty message falls back to the fixed retry text, so this branch
                // always passes a non-null string, while success and code "1016" pass null.
                val errorMsg = if (it.message.isNullOrEmpty()) "发送验证码失败，请重试" else it.message.getEmpty()
                onSuccess(errorMsg)
                mvpView?.toast(errorMsg)
            }
        }) {
            mvpView?.toast("验证码发送成功")
            onSuccess(null)
        }
    }

    /**
     * Follows the same flow as sendLoginCode, but sends the given mobile number to bindCode.
     */
    fun sendAuthCode(tel: String, onSuccess: (String?) -> Unit) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        userService.bindCode(map).executeUtilString<String>(mvpView = mvpView, errorAction = {
            // the server also reports a sent code with "1016"
            if (it.code == "1016") {
                mvpView?.toast("验证码发送成功")
                onSuccess(null)
            } else {
                val errorMsg = if (it.message.isNullOrEmpty()) "发送验证码失败，请重试" else it.message.getEmpty()
                mvpView?.toast(errorMsg)
                onSuccess(errorMsg)
            }
        }) {
            mvpView?.toast("验证码发送成功")
            onSuccess(null)
        }
    }

    /**
     * 修改昵称
     */
    fun changeName(nickname: String, OnSuccess: () -> Unit) {
        val requestMap = hashMapOf<String, Any>(
            Pair("nickname", nickname)
        )
        // No errorAction is given here, so on failure OnSuccess is never invoked and the caller
        // gets no callback.
        userService.updateNickname(requestMap).executeUtilString<String>(mvpView = mvpView) {
            OnSuccess.invoke()
        }
            .apply {
                // Registers the object returned by executeUtilString through addDisposable.
                addDisposable(this)
            }
    }

    /**
     * 绑定手机号
     */
    fun bindTel(code: String, tel: String, onSuccess: (String?) -> Unit) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        map["code"] = code
        // The callback receives null on success and the error text on failure.
        userService.changeBindMobile(map).executeUtilString<String>(mvpView = mvpView, errorAction = {
            val errorMsg = if (it.message.isNullOrEmpty()) "绑定失败，请重试" else it.message.getEmpty()
            mvpView?.toast(errorMsg)
            onSuccess(errorMsg)
        }) {
            mvpView?.toast("更换绑定手机成功")
            onSuccess(null)
        }
    }

}

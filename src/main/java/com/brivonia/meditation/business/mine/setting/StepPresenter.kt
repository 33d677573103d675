/*
 * Drives phone-number verification: it sends SMS codes, binds or changes the account's mobile
 * number, and checks a login code, each through an httpUserService request. Every method builds a
 * request body, defines an error lambda and a success lambda, and passes both to
 * PresenterUtils.executeUtilString with the current mvpView. Each method reports its result
 * through a single callback: null means success, and a string is the error message. All methods
 * except verifyLoginCode also toast the outcome on the view when one is attached.
 */
package com.brivonia.meditation.business.mine.setting

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty

/**
 * 绑定手机号验证码
 */
class StepPresenter(mView: StepView) : WanPresenter<StepView>(mView) {
    /**
     * 绑定账号
     */
    fun bindTel(
        code: String, tel: String,
        onSuccess: (String?) -> Unit,
    ) {
        // The body carries the phone number under "mobile" and the typed code under "code".
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        map["code"] = code
        val request = httpUserService.bindTel(map)
        // If the server message is null or empty, the fixed fallback text is used instead. For
        // example, a message of "" becomes "绑定失败，请重试". The toast and the callback get the same
        // text.
        val onError: (BaseResult<*>) -> Unit = {
            mvpView?.toast(when (it.message.isNullOrEmpty()) {
                true -> "绑定失败，请重试"
                else -> it.message.getEmpty()
            })
            onSuccess(when (it.message.isNullOrEmpty()) {
                true -> "绑定失败，请重试"
                else -> it.message.getEmpty()
            })
        }
        // The response body is ignored, and the callback gets null so the caller can tell success
        // from an error string.
        val suc: (String) -> Unit = {
            mvpView?.toast("更换绑定手机成功")
            onSuccess.invoke(null)
        }
        with(PresenterUtils) {
            // executeUtilString is an extension from PresenterUtils, so it is only reachable
            // inside this with block.
            request.executeUtilString<String>(mvpView = mvpView, errorAction = onError) { suc(it.getEmpty()) }
        }
    }

    /**
     * 更换绑定手机号
     */
    fun changeBindMobile(
        code: String, tel: String,
        onSuccess: (String?) -> Unit,
    ) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        map["code"] = code
        // The body is built the same way as in bindTel but goes to a different endpoint. The
        // success toast and the error fallback text are identical to bindTel's.
        val request = httpUserService.changeBindMobile(map)
        val onError: (BaseResult<*>) -> Unit = {
            mvpView?.toast(when (it.message.isNullOrEmpty()) {
                true -> "绑定失败，请重试"
                else -> it.message.getEmpty()
            })
            onSuccess(when (it.message.isNullOrEmpty()) {
                true -> "绑定失败，请重试"
                else -> it.message.getEmpty()
            })
        }
        val suc: (String) -> Unit = {
            mvpView?.toast("更换绑定手机成功")
            onSuccess.invoke(null)
        }
        with(PresenterUtils) {
            request.executeUtilString<String>(mvpView = mvpView, errorAction = onError) { suc(it.getEmpty()) }
        }
    }


    /**
     * 发送验证码
     */
    fun sendAuthCode(
        tel: String,
        onSuccess: (String?) -> Unit,
    ) {
        val map = HashMap<String, Any>()
        map["mobile"] = tel
        val request = httpUserService.sendAuthCode(map)
        // Only the phone number is sent here, and the fallback error text differs from the binding
        // methods.
        val onError: (BaseResult<*>) -> Unit = {
            mvpView?.toast(when (it.message.isNullOrEmpty()) {
                true -> "发送验证码失败，请重试"
                else -> it.message.getEmpty()
            })
            onSuccess(when (it.message.isNullOrEmpty()) {
                true -> "发送验证码失败，请重试"
                else -> it.message.getEmpty()
            })
        }
        val suc: (String) -> Unit = {
            mvpView?.toast("验证码发送成功")
            onSuccess.invoke(null)
        }
        with(PresenterUtils) {
            request.executeUtilString<String>(mvpView = mvpView, errorAction = onError) { suc(it.getEmpty()) }
        }
    }

    /**
     * 发送验证码
     */
    fun sendLoginCode(
        onSuccess: (String?) -> Unit,
    ) {
        // The body is an empty map, so no phone number is sent with this request.
        val map = HashMap<String, Any>()
        val request = httpUserService.sendLoginCode(map)
        // This method calls back first and then toasts, the reverse order of the other methods.
        val onError: (BaseResult<*>) -> Unit = {
            onSuccess(when (it.message.isNullOrEmpty()) {
                true -> "发送验证码失败，请重试"
                else -> it.message.getEmpty()
            })
            mvpView?.toast(when (it.message.isNullOrEmpty()) {
                true -> "发送验证码失败，请重试"
                else -> it.message.getEmpty()
            })
        }
        val suc: (String) -> Unit = {
            mvpView?.toast("验证码发送成功")
            onSuccess.invoke(null)
        }
        with(PresenterUtils) {
            request.executeUtilString<String>(mvpView = mvpView, errorAction = onError) { suc(it.getEmpty()) }
        }
    }

    /**
     * Neither path toasts, so the caller must show any feedback. The fallback error text is
     * "验证码有误".
     */
    fun verifyLoginCode(
        code: String,
        onSuccess: (String?) -> Unit,
    ) {
        val request = httpUserService.verifyLoginCode(mapOf("code" to code))
        val onError: (BaseResult<*>) -> Unit = {
            onSuccess(when (it.message.isNullOrEmpty()) {
                true -> "验证码有误"
                else -> it.message.getEmpty()
            })
        }
        val suc: (String) -> Unit = {
            onSuccess(null)
        }
        with(PresenterUtils) {
            request.executeUtilString<String>(mvpView = mvpView, errorAction = onError) { suc(it.getEmpty()) }
        }
    }
}

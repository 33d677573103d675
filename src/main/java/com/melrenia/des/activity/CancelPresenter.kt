/*
 * Asks userService to cancel the account or send a login code, and reports the outcome through the
 * caller's callback and view toasts. On success each method passes null to onSuccess. On failure
 * it passes the server's message, or fixed fallback text when that message is null or empty.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.getEmpty
import app.update.UpdateView

/** The view of the cancellation screens: loading state and toasts. */
typealias BaseCallback = UpdateView

class CancelPresenter (mView: BaseCallback): WanPresenter<BaseCallback>(mView){
    fun close(code: String? = null, onSuccess: (String?) -> Unit) {
        val paramsInfoHashMap = hashMapOf<String, String>().apply {
            // The "code" entry is added only when a code is given, so close() with no argument
            // sends an empty map.
            code?.let {
                put("code", code)
            }
        }

        // The error branch also calls onSuccess, so callers must treat a non-null argument as
        // failure.
        userService.userClose(paramsInfoHashMap).execute<String>(null, errorBack = {
            if (it.message.isNullOrEmpty()) {
                onSuccess("注销失败，请重试")
                mvpView?.toast("注销失败，请重试")
            } else {
                onSuccess(it.message.getEmpty())
                mvpView?.toast(it.message.getEmpty())
            }
        }, successBack = {
            onSuccess(null)
        })
    }

    fun sendLoginCode(onSuccess: (String?) -> Unit) {
        val paramsMap = hashMapOf<String, Any>()

        // The request is sent with no parameters.
        userService.sendLoginCode(paramsMap).execute<String>(null, errorBack = {
            if (it.message.isNullOrEmpty()) {
                onSuccess("发送验证码失败，请重试")
                mvpView?.toast("发送验证码失败，请重试")
            } else {
                onSuccess(it.message.getEmpty())
                mvpView?.toast(it.message.getEmpty())
            }
        }, successBack = {
            mvpView?.toast("验证码发送成功")
            onSuccess(null)
        })
    }
}

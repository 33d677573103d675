/*
 * Drives the account-migration steps: send a login code, verify it, send a code to the new mobile
 * number, then migrate the account. Each method builds a request map, passes the matching
 * userService call and mvpView to PresenterUtils.execute, and casts any failure to BaseResult to
 * read its code and message. Results go back through the caller's callback, while toasts and
 * dispatched errors go to the view.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.userService
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.getEmpty

class MigrationPresenter(mView: MigrationView) : WanPresenter<MigrationView>(mView) {

    fun sendLoginCode(onSuccess: (message: String?) -> Unit) {
        // The request map is empty. The callback gets null on success, including code 1016, and
        // otherwise gets error text, so callers detect success by checking for null.
        PresenterUtils.execute<Any>(userService.sendLoginCode(HashMap<String, Any>()), mvpView,
                errorAction = { it as BaseResult<*>
                    // 1016 也视为发送成功
                    if (it.code == "1016") {
                        mvpView?.toast("验证码发送成功")
                        onSuccess(null)
                    } else {
                        // A null or empty server message is replaced by the default retry text, so
                        // a failure never reports null.
                        val err = if (it.message.isNullOrEmpty()) "发送验证码失败，请重试" else it.message.getEmpty()
                        onSuccess(err)
                        mvpView?.toast(err)
                    }
                },
                action = {
                    mvpView?.toast("验证码发送成功")
                    onSuccess(null)
                })
    }

    /**
     * @code 旧手机收到的验证码
     */
    fun verifyLoginCode(code: String, onSuccess: (isSuccess: Boolean) -> Unit) {
        val map = hashMapOf<String, Any>("code" to code)
        // For codes 1410, 1415 and 1416 the view receives "loginBack" or "verifyBack" and the
        // callback is never called. Any other failure calls back with false.
        PresenterUtils.execute<Any>(userService.verifyLoginCode(map), mvpView,
                errorAction = { it as BaseResult<*>
                    when (it.code) {
                        "1410" -> mvpView?.dispatchError("loginBack")
                        "1415" -> mvpView?.dispatchError("verifyBack")
                        "1416" -> mvpView?.dispatchError("verifyBack")
                        else -> onSuccess(false)
                    }
                },
                action = {
                    onSuccess(true)
                })
    }

    fun sendMigrationCode(tel: String, onSuccess: (message: String?) -> Unit) {
        val map = HashMap<String, Any>()
        map["newMobile"] = tel
        // This works like sendLoginCode, except that the target number travels under "newMobile".
        PresenterUtils.execute<Any>(userService.sendMigrationCode(map), mvpView,
                errorAction = { it as BaseResult<*>
                    // 1016 也视为发送成功
                    if (it.code == "1016") {
                        mvpView?.toast("验证码发送成功")
                        onSuccess(null)
                    } else {
                        val msg = if (it.message.isNullOrEmpty()) "发送验证码失败，请重试" else it.message.getEmpty()
                        mvpView?.toast(msg)
                        onSuccess(msg)
                    }
                },
                action = {
                    mvpView?.toast("验证码发送成功")
                    onSuccess(null)
                })
    }

    fun migrateAccount(code: String, tel: String, onSuccess: (message: String) -> Unit) {
        val map = HashMap<String, Any>()
        map["newMobile"] = tel
        map["code"] = code
        // Success calls back with "", and a blank failure message is swapped for the default text.
        PresenterUtils.execute<Any>(userService.migrateAccount(map), mvpView,
                errorAction = { it as BaseResult<*>
                    val err = if (it.message.isNullOrEmpty()) "迁移失败，请重试" else it.message.getEmpty()
                    mvpView?.toast(err)
                    onSuccess(err)
                },
                action = {
                    onSuccess("")
                })
    }
}

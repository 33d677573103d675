/*
 * Exposes the ALiLoginProvider interface at the route /login/AuthLogin and hands most calls on to
 * ManageLoginAli. A login attempt that throws is sent through onLoginResult(false), so it reaches
 * finishLogin just as a normal failed result would.
 */
package com.brivonia.login_ali

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.melrenia.des.common.arouter.ALiLoginProvider

@Route(path = "/login/AuthLogin")
class AuthLoginIProvider : ALiLoginProvider {
    override fun init(context: Context?) {
    }

    /**
     * Any loginState above zero counts as logged in, and zero or a negative value counts as logged
     * out.
     */
    override fun isLoggedIn(): Boolean = ManageLoginAli.loginState > 0

    override fun loginWithAuth(auth: String) {
        ManageLoginAli.initAuthSdk(auth)
    }
    override fun startLogin(context: Activity, source: Int) {
        // An exception from one-key login is reported as a failed login result.
        try {
            ManageLoginAli.startOneKeyLogin(context, source)
        } catch (e: Exception) {
            onLoginResult(false)
        }
    }

    override fun refreshLogin() {
        ManageLoginAli.checkAuthEnv()
    }

    override fun onLoginResult(result: Boolean) {
        ManageLoginAli.finishLogin(result)
    }

}

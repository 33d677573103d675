/*
 * Declares the login service that other modules fetch through ARouter: start login from an
 * Activity, check or refresh login state, take the result, and continue with an auth string.
 */
package com.melrenia.des.common.arouter

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface ALiLoginProvider : IProvider {
    //登录
    fun startLogin(activity: Activity, isDialog: Int/*是否是弹窗*/)

    //是否已登录
    fun isLoggedIn(): Boolean

    //刷新登录
    fun refreshLogin()

    //登录结果
    fun onLoginResult(isLoginSuccess: Boolean)

    //登录成功后，进行后续操作
    fun loginWithAuth(auth: String)
}

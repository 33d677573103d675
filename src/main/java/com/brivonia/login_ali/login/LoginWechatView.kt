/*
 * Extends UpdateView with login callbacks; onLoginComplete's source defaults to 0, which
 * WeChatActivity treats as its first branch.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import com.melrenia.des.common.model.UserInfoBean

interface LoginWechatView : UpdateView {
    fun onLoginSuccess(userInfo: UserInfoBean?)
    fun showLoading2()
    fun showError(msg: String?)
    fun onLoginComplete(source: Int = 0)
}

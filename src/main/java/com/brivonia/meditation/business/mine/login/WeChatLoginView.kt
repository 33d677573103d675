/*
 * View contract for the login screen. It adds finished, success and error callbacks to UpdateView.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.common.model.UserInfoBean
import app.update.UpdateView

interface WeChatLoginView : UpdateView {

    fun onLoginFinished()

    fun onLoginSuccess(it: UserInfoBean?)

    fun onLoginError(msg: String?)
}

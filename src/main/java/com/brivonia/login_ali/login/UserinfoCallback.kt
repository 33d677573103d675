/*
 * No-argument callback that reports login success with the stored userInfo to the presenter's
 * view, if one is attached.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.common.model.UserInfoBean

internal class UserinfoCallback(
        private val presenter: LoginPresenter,
        private val userInfo: UserInfoBean?
) : () -> Unit {
    override fun invoke() {
        presenter.mvpView?.onLoginSuccess(userInfo)
    }
}

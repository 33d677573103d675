/*
 * A callable that passes its fixed UserInfoBean to the presenter's view, and does nothing when
 * mvpView is null.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.common.model.UserInfoBean

internal class PPresenterLoginUserinfoAction(private val login: PPresenterLogin, private val bean: UserInfoBean) :
    () -> Unit {
    override fun invoke() {
        login.mvpView?.onLoginSuccess(bean)
    }
}

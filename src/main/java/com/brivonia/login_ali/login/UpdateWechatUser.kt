/*
 * Sets userInfo's wechatName from the received nickname, which is null when wechatInfo is null. It
 * then saves userInfo to UserInfoCache and reports login success to the presenter's view.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean

internal class UpdateWechatUser(
        private val userInfo: UserInfoBean?,
        private val presenter: LoginPresenter
) : Function1<UserInfoBean?, Unit> {
    override fun invoke(wechatInfo: UserInfoBean?) {
        userInfo?.wechatName = wechatInfo?.nickname
        UserInfoCache.saveUser(userInfo)
        presenter.mvpView?.onLoginSuccess(userInfo)
    }
}

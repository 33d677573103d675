/*
 * Stores the fetched user bean in UserInfoCache, then calls onCodeSent on whichever view the
 * presenter holds when it runs.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean

internal class BindWechatRefreshView(
    private val presenter: SettingPresenter
) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        UserInfoCache.saveUser(bean)
        presenter.mvpView?.onCodeSent()
    }
}

/*
 * Handles a successful avatar upload: it shows a toast, posts a user-info update event, writes the
 * avatar into the cached user, saves that user and then notifies the view.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost

internal class UploadAvatarSuccessHandler(private val presenter: SettingPresenter, private val avatar: String) : (String?) -> Unit {
    /**
     * The incoming string is ignored; the avatar comes from the constructor.
     */
    override fun invoke(p1: String?) {
        presenter.mvpView?.toast("更新成功")
        eventPost(MessageEvent.MSG_APP_UPDATE_USERINFO)
        val user = UserInfoCache.getCachedUser()
        user?.avatar = avatar
        UserInfoCache.saveUser(user)
        presenter.mvpView?.onCodeSent()
    }

}

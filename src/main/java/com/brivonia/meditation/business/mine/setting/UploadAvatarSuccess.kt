/*
 * After a successful avatar upload, toasts the user, writes avatarUrl into the cached user and
 * saves it. It then tells the presenter's view the step is complete and posts MSG_UPDATE_USERINFO.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost

internal class UploadAvatarSuccess(
    private val presenter: SettingPresenter,
    private val avatarUrl: String
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        presenter.mvpView?.toast("更新成功")
        val user = UserInfoCache.getCachedUser()
        user?.avatar = avatarUrl
        // If no user is cached, the avatar assignment is skipped and null is passed to saveUser.
        UserInfoCache.saveUser(user)
        presenter.mvpView?.onStepComplete()
        // broadcast the update to event bus subscribers
        eventPost(MessageEvent.MSG_UPDATE_USERINFO)
    }
}

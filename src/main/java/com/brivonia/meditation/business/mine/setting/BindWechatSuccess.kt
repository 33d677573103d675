/*
 * Handles a successful bind: it shows a toast, passes the result to onSuccess, stores msg as the
 * cached user's unionid, posts MSG_WECHAT_BIND, saves the user and marks the view's step complete.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost

/**
 * 任务：绑定成功
 */
internal class BindWechatSuccess(private val presenter: SettingPresenter, private val onSuccess: (String?) -> Unit, private val msg: String) :Function1<String?, Unit> {

    override fun invoke(result: String?) {
        presenter.mvpView?.toast("绑定成功")

        this.onSuccess(result)

        val cacheUser = UserInfoCache.getCachedUser()
        // With no cached user the assignment is skipped, but the event is still posted and
        // saveUser gets null.
        cacheUser?.unionid = msg
        eventPost(MessageEvent.MSG_WECHAT_BIND)
        UserInfoCache.saveUser(cacheUser)

        presenter.mvpView?.onStepComplete()
    }
}

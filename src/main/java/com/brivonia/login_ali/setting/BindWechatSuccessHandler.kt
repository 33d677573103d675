/*
 * Applies a WeChat binding result to the cached user, saves that user and refetches user info. It
 * then toasts, posts the bind and user-info events, and finally calls onSuccess.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty

internal class BindWechatSuccessHandler(
    private val presenter: SettingPresenter,
    private val onSuccess: (UserInfoBean?) -> Unit
) : (UserInfoBean?) -> Unit {
    override fun invoke(bean: UserInfoBean?) {
        val harp = UserInfoCache.getCachedUser()
        // wechatName is set from the bean's nickname through getEmpty, even when the bean is null.
        harp?.let { cachedUser ->
            cachedUser.wechatName = bean?.nickname.getEmpty()
        }
        // unionid is replaced only by a non-empty value, so an empty one in the response keeps the
        // cached value.
        if (!bean?.unionid.isNullOrEmpty()) harp?.unionid = bean?.unionid
        UserInfoCache.saveUser(harp)
        // The refetch uses BindWechatRefreshView, which saves the fetched bean and notifies the
        // view.
        presenter.userinfo(BindWechatRefreshView(presenter))
        presenter.mvpView?.toast("绑定成功")
        eventPost(MessageEvent.MSG_WECHAT_BIND)
        eventPost(MessageEvent.MSG_APP_UPDATE_USERINFO)
        // onSuccess runs last, after both events are posted.
        onSuccess(bean)
    }
}

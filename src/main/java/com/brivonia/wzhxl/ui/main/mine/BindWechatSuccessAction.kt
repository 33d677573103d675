/*
 * On bind success, it toasts, passes the returned string to onSuccess, writes msg into the cached
 * user's unionid, posts the bind event, saves the user and shows the empty view.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import kotlin.jvm.functions.Function1

/** 绑定成功回调：提示、触发 onSuccess、更新 UserInfoCache、发送事件并刷新界面。 */
internal class BindWechatSuccessAction(
    private val presenter: MinePresenter,
    private val onSuccess: (String) -> Unit,
    private val msg: String
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        presenter.mvpView?.toast("绑定成功")
        onSuccess(p1)
        val userBean = UserInfoCache.cachedUser
        // With no cached user, the write is skipped and null is passed to saveUser.
        userBean?.unionid = msg
        eventPost(MessageEvent.MSG_WECHAT_BIND)
        UserInfoCache.saveUser(userBean)
        presenter.mvpView?.showEmpty()
    }
}

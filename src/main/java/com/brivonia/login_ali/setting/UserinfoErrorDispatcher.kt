/*
 * Adapts a Throwable callback to PresenterUtils.onError, with the loading flags, the view and the
 * optional error action fixed at construction.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

/** 网络错误分发。 */
internal class UserinfoErrorDispatcher(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The Throwable is passed on as received, and mvpView and errorAction may be null.
        PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

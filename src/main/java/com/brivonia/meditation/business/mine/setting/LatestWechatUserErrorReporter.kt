/*
 * Wraps the shared presenter error routine as a function of a Throwable, binding the display
 * flags, view and optional error callback once.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

class LatestWechatUserErrorReporter(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: ((BaseResult<*>) -> Unit)?,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // errorAction is forwarded as given, null included, and the view may also be null.
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

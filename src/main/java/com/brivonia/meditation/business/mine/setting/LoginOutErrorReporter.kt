/*
 * Error callback that forwards each Throwable to PresenterUtils.onError, together with the loading
 * flags, the view and the optional error action it was built with.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class LoginOutErrorReporter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

/*
 * An error callback that forwards the throwable, the display flags, the view and the optional
 * errorAction to PresenterUtils.onError.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class UploadFileErrorHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable?) -> Unit {

    override fun invoke(data: Throwable?) {
        // Expects a non-null throwable, because the !! throws when given null.
        PresenterUtils.onError(data!!, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

/*
 * Forwards a Throwable to PresenterUtils.onError, together with the state flags, the view and the
 * optional error action that were fixed at construction.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class UploadErrorCallback(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

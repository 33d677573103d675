/*
 * Adapts PresenterUtils.onError into a (Throwable) -> Unit callback. The state flags, view and
 * optional error action are fixed at construction, so each error goes through the same settings.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class AnswerErrorHandle(
    private val isShowState: Boolean, private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?, private val errorAction: ((BaseResult<*>) -> Unit)?,
) : ((Throwable) -> Unit) {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

/*
 * Throwable handler for the book-ad request that passes the error, both flags, the view and
 * errorAction unchanged to PresenterUtils.onError.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

internal class BooKAdThrowableHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

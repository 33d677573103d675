/*
 * Forwards any Throwable, with the stored flags, view and error callback, to
 * PresenterUtils.onError, exactly as ExecuteUtilError does; only the class differs.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult

internal class ExecuteUtilListError(private val isShowState: Boolean,
                                       private val isOnlyLoading: Boolean,
                                       private val mvpView: UpdateView?,
                                       private val errorAction: (BaseResult<*>) -> Unit) :
        (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

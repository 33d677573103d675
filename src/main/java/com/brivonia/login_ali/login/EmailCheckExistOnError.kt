/*
 * Throwable callback that forwards the error, both loading flags, the view and the optional error
 * callback unchanged to the shared error handler.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class EmailCheckExistOnError(
    private val isShowState: Boolean, 
    private val isOnlyLoading: Boolean, 
    private val mvpView: UpdateView?,
    private val errorAction: ((BaseResult<*>) -> Unit)?
): (Throwable) -> Unit {    
    override fun invoke(p1: Throwable) {
        PresenterUtils.onError(p1, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

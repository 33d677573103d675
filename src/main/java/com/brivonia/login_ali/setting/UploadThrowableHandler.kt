/*
 * Sends a thrown error, together with the state and loading flags, the view and the optional error
 * callback, to the shared presenter error handling.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class UploadThrowableHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((BaseResult<*>) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

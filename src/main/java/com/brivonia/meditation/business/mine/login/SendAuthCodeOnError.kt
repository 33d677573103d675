/*
 * Passes any Throwable straight to PresenterUtils.onError, along with the loading flags, the view
 * and the optional errorAction, all fixed at construction; it keeps no state of its own.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

class SendAuthCodeOnError(
        private val isShowState: Boolean,

        private val isOnlyLoading: Boolean,

        private val mvpView: UpdateView?,

        private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        PresenterUtils.onError(error, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

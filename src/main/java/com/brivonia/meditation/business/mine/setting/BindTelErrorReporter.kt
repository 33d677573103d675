/*
 * Forwards a thrown error, with the loading flags, view and optional error callback captured at
 * construction, to PresenterUtils.onError.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class BindTelErrorReporter(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
        private val errorAction: Function1<Any?, Unit>?)
    : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) =
            PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)

}

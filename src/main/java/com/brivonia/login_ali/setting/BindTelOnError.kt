package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

class BindTelOnError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction: ((Throwable) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // All error display is delegated; errorAction may be null and is passed through as given.
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }

}

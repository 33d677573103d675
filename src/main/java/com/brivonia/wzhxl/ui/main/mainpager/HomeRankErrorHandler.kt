/*
 * Reports a failed parsed result through PresenterUtils.errorHandle, using the given view or else
 * the top activity when it implements UpdateView.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class HomeRankErrorHandler(private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(fail: Pair<String, BaseResult<Any>>) {
        // When both are unavailable, view is null and errorHandle is called without a view.
        val view = mvpView ?: AppManager.topActivity() as? UpdateView
        PresenterUtils.errorHandle(fail.second, mvpView = view)
    }
}

/**
 * Passes stream errors to PresenterUtils.onError with only the Throwable.
 */
internal object HomeRankStreamErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}

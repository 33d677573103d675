/*
 * Shows a failed response through PresenterUtils.errorHandle, using the given view or, when that
 * is null, the top activity if it is an UpdateView.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class PlayByRouteShowError(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {
        val errorView = mvpView ?: (AppManager.topActivity() as? UpdateView)
        PresenterUtils.errorHandle(
            result.second,
            mvpView = errorView
        )
    }
}

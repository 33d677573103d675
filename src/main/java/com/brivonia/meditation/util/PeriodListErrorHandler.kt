/*
 * Hands a failed period-list result to PresenterUtils.errorHandle, using the given view or else
 * the top activity.
 */
package com.brivonia.meditation.util

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

internal class PeriodListErrorHandler(private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        var view = mvpView
        if (view == null) {
            val topActivity = AppManager.topActivity()
            // If the top activity is not an UpdateView, the view passed on stays null.
            if (topActivity is UpdateView)
                view = topActivity
        }
        PresenterUtils.errorHandle(pair.second, mvpView = view)
    }
}

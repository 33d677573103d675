/*
 * Passes the result half of a parsed pair to PresenterUtils.errorHandle, along with a view that
 * can show the error.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class AsyncErrorHandler(
    private val mvpView: UpdateView?
) : (kotlin.Pair<String, BaseResult<Any>>) -> kotlin.Unit {
    override operator fun invoke(it: kotlin.Pair<String, BaseResult<Any>>) {
        // Without a given view, the top activity is used only if it is alive and implements
        // UpdateView; otherwise the view passed is null.
        val topActivity = mvpView ?: AppManager.topActivity()?.takeIf { 
            !it.isFinishing && !it.isDestroyed && it is UpdateView 
        } as? UpdateView
        PresenterUtils.errorHandle(
            it.second,
            mvpView = topActivity
        )
    }
}

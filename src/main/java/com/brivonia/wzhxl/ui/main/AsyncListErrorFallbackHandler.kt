/*
 * Passes the result half of a parsed pair to PresenterUtils.errorHandle, along with the given view
 * or else the top activity.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

internal class AsyncListErrorFallbackHandler(
    private val mvpView: UpdateView?
) : (kotlin.Pair<String, BaseResult<Any>>) -> kotlin.Unit {
    override operator fun invoke(it: kotlin.Pair<String, BaseResult<Any>>) {
        // The top activity is used whenever it implements UpdateView, even if finishing or
        // destroyed; otherwise the view passed is null.
        val activity = mvpView ?: AppManager.topActivity().takeIf { 
            it is UpdateView 
        } as? UpdateView
        PresenterUtils.errorHandle(
            it.second,
            mvpView = activity
        )
    }
}

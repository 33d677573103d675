/*
 * Passes the result of a parsed response to PresenterUtils.errorHandle, using the given view or
 * else the top activity as the view.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class InitDataAsyncErrorHandler(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
                pair.second, mvpView = mvpView ?: AppManager.topActivity().run {
            // A null, finishing or destroyed activity gives null, so a closing screen is never
            // handed over.
            return@run if (this == null || isFinishing || isDestroyed)
                null
            else
                (this as? UpdateView)
        })
    }
}

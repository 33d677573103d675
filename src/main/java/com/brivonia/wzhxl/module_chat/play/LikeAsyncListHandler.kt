/*
 * Passes the result of a parsed like response to PresenterUtils.errorHandle, using the given view
 * or else the top activity if it implements UpdateView.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

import app.update.UpdateView

internal class LikeAsyncListHandler(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        PresenterUtils.errorHandle(
                pair.second,
                mvpView = mvpView ?: AppManager.topActivity() as? UpdateView
        )
    }
}

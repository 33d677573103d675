/*
 * Sends the parsed result to PresenterUtils.errorHandle. It uses the given view, or when that is
 * null, the top activity if it implements UpdateView. The raw string in the pair is unused.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

class TaskListErrorHandler(
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        val view: UpdateView? = mvpView ?: (AppManager.topActivity() as? UpdateView)
        PresenterUtils.errorHandle(it.second, mvpView = view)
    }
}

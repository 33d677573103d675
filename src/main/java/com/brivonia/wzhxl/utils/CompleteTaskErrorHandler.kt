/*
 * Hands the result half of a parsed task-completion pair to PresenterUtils.errorHandle, and
 * forwards any stream throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class CompleteTaskErrorHandler(private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // Without an injected view, this falls back to the top activity only if it is still alive
        // and implements UpdateView; otherwise null is passed on.
        val targetView = mvpView ?: AppManager.topActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.takeIf { it is UpdateView } as? UpdateView
        PresenterUtils.errorHandle(pair.second, mvpView = targetView)
    }
}

internal object CompleteTaskStreamErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}

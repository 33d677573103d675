/*
 * Passes a parsed result to PresenterUtils.errorHandle. It uses the view given at construction or,
 * when that is null, the top activity if it is still alive and implements UpdateView.
 */
package com.brivonia.wzhxl.ui.main

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class AppVersionResultHandler(private val mvpView: UpdateView?) :
    ((Pair<String, BaseResult<Any>>) -> Unit) {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        var targetView = mvpView
        if (targetView == null) {
            val it = AppManager.topActivity()
            // A finishing or destroyed activity is passed over, and errorHandle then gets a null
            // view.
            if (it != null && !it.isFinishing && !it.isDestroyed && it is UpdateView) targetView = it
        }
        PresenterUtils.errorHandle(pair.second, mvpView = targetView)
    }
}

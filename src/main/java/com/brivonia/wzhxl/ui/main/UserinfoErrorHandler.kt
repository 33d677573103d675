/*
 * Sends an error result to PresenterUtils.errorHandle, paired under a string key. It targets the
 * given view, or the top activity when that activity is an UpdateView that is not finishing or
 * destroyed.
 */
package com.brivonia.wzhxl.ui.main

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class UserinfoErrorHandler(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(p1: Pair<String, BaseResult<Any>>) {
        var view = mvpView
        if (view == null) {
            val topActivity = AppManager.topActivity()
            if (null != topActivity && !topActivity.isFinishing && !topActivity.isDestroyed && topActivity is UpdateView) {
                view = topActivity
            }
        }
        // If neither source yields a view, errorHandle receives null.
        PresenterUtils.errorHandle(p1.second, mvpView = view)
    }
}

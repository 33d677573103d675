/*
 * Passes a parsed response's result to PresenterUtils.errorHandle, using the given view or, if
 * there is none, the top activity when it is neither finishing nor destroyed and implements
 * UpdateView.
 */
package com.brivonia.wzhxl.ui.practice.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class MainDpErrorHandler(
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(entity: Pair<String, BaseResult<Any>>) {
        var view = mvpView
        if (view == null) {
            // fall back to the top activity when it is a live view
            val activity = AppManager.topActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                view = activity
            }
        }
        // When no such activity exists, view stays null and is passed along as null.
        PresenterUtils.errorHandle(entity.second, mvpView = view)
    }

}

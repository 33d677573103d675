/*
 * Picks the view that should show an error and passes the result half of the pair to
 * PresenterUtils.errorHandle. If no view is given and the top activity is not usable, errorHandle
 * receives a null view.
 */
package com.brivonia.wzhxl.ui.practice.chat

import app.update.UpdateView

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class NoticeErrorHandler(private val mvpView: UpdateView?) :
    (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        // Fall back to the top activity when no view was given
        val mvpViewNew: UpdateView? = mvpView ?: AppManager.topActivity().let {
            // The top activity is used only if it is neither finishing nor destroyed and
            // implements UpdateView.
            if (it != null && !it.isFinishing && !it.isDestroyed && it is UpdateView) it else null
        }
        PresenterUtils.errorHandle(
            it.second,
            mvpView = mvpViewNew
        )
    }

}

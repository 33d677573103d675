/*
 * Routes a failed user-detail result to PresenterUtils.errorHandle. It uses the given view, or,
 * when that is null, the top activity if it is neither finishing nor destroyed and implements
 * UpdateView. If neither applies, the target stays null.
 */
package com.brivonia.wzhxl.ui.practice.chat

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class DpUserDetailErrorHandler(private val mvpView: UpdateView?) : Function1<Pair<String, BaseResult<Any>>, Unit> {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        var targetView = mvpView
        if (targetView == null) {
            val topActivity = AppManager.topActivity()
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                if (topActivity is UpdateView) {
                    targetView = topActivity
                }
            }
        }
        PresenterUtils.errorHandle(pair.second, mvpView = targetView)
    }
}

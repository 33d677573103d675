/*
 * Routes a failed video-detail response to PresenterUtils.errorHandle and picks which UpdateView,
 * if any, should display it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

class VideoDetailAsyncErrorHandler(
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(result: Pair<String, BaseResult<Any>>) {
        // The view given to the constructor takes priority. Otherwise the top activity is used
        // only if it is not finishing, not destroyed and implements UpdateView; in any other case
        // null is passed.
        val resolvedMvpView = mvpView
            ?: AppManager.topActivity().takeIf {
                it != null && !it.isFinishing && !it.isDestroyed && it is UpdateView
            }?.let { it as UpdateView }
        PresenterUtils.errorHandle(result.second, mvpView = resolvedMvpView)
    }
}

/*
 * Hands a failed list result's BaseResult to PresenterUtils.errorHandle along with a view: the
 * constructor's view, or, if that is null, the top activity from AppManager.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

private class VideoListErrorHandler(private val mvpView: UpdateView?) :
    Function1<Pair<String, BaseResult<Any>>, Unit> {
    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        var mvpView = this.mvpView
        if (mvpView == null) {
            var currentActivity = AppManager.topActivity()
            if (currentActivity != null) {
                // The top activity is used only if it is still alive and implements UpdateView;
                // otherwise errorHandle gets a null view.
                if (!currentActivity.isFinishing && !currentActivity.isDestroyed && currentActivity is UpdateView) {
                    mvpView = currentActivity
                }
            }
        }
        PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
    }
}

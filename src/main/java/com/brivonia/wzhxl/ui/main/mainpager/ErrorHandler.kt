package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils
import app.update.UpdateView

private class ErrorHandler(private val mvpView: UpdateView?) : (Pair<String, BaseResult<Any>>) -> Unit {
    override fun invoke(it: Pair<String, BaseResult<Any>>) {
        var targetView = mvpView
        // Without a view, fall back to the top activity if it is still alive and can act as one.
        if (targetView == null) {
            val activity = AppManager.topActivity()
            if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                targetView = activity
            }
        }
        // The view can still be null when no live top activity implements UpdateView. errorHandle
        // is called either way.
        PresenterUtils.errorHandle(it.second, mvpView = targetView)
    }
}

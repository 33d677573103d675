package com.brivonia.wzhxl.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

// Without a given view, a live top activity that is a view handles the error.
val TaskListAsyncErrorHandler = { mvpView: UpdateView? ->
    { pair: Pair<String, BaseResult<Any>> ->
        var targetView = mvpView
        targetView = (targetView ?: AppManager.topActivity()?.let { topActivity ->
            if (topActivity.isFinishing || topActivity.isDestroyed) {
                // A finishing or destroyed activity gives null, so errorHandle then gets no view.
                null
            } else {
                topActivity as? UpdateView
            }
        })
        // Only the result half of the pair is passed on.
        PresenterUtils.errorHandle(pair.second, mvpView = targetView)
    }
}

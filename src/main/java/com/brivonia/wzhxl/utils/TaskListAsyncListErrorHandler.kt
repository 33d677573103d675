package com.brivonia.wzhxl.utils

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

// Without a given view, the top activity handles the error if it is a view.
val TaskListAsyncListErrorHandler = { mvpView: UpdateView? ->
    { pair: Pair<String, BaseResult<Any>> ->
        var targetView = mvpView
        // The top activity is used even when it is finishing or destroyed.
        targetView = targetView ?: AppManager.topActivity() as? UpdateView
        PresenterUtils.errorHandle(pair.second, mvpView = targetView)
    }
}

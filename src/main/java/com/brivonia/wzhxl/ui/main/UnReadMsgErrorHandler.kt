package com.brivonia.wzhxl.ui.main

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

/**
 * 功能：处理 unReadMsgNum 接口的错误
 */
class UnReadMsgErrorHandler(
    private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

    override fun invoke(pair: Pair<String, BaseResult<Any>>) {
        // Falls back to the top activity only while it is alive and is an UpdateView; otherwise
        // the view is null.
        val view = mvpView ?: AppManager.topActivity()?.takeIf {
            !it.isFinishing && !it.isDestroyed && it is UpdateView
        } as? UpdateView
        PresenterUtils.errorHandle(pair.second, mvpView = view)
    }
}

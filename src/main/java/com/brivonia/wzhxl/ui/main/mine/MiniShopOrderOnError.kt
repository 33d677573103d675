/*
 * Handles a thrown error by passing it, with the display flags, the optional view and the optional
 * errorAction callback, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.PresenterUtils

/**
 * 在请求出错时 调用该方法，将显示最新状态和显示错误信息 或者 从逻辑上 调用一个方法
 */
class MiniShopOrderOnError(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?, private val errorAction : ((Any?) -> Unit)?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
    }
}

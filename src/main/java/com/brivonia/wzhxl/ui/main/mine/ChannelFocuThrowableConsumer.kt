/*
 * On a request Throwable, dismisses loading when either flag is set and then shows an error toast
 * through toastException. Its constructor takes isOnlyLoading before isShowState, which is the
 * reverse of the other handlers.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * Throwable异常处理
 */
internal class ChannelFocuThrowableConsumer(private val isOnlyLoading: Boolean,
                                        private val isShowState: Boolean,
                                        private val mvpView: UpdateView?): (Throwable) -> Unit {
    override operator fun invoke(t: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(t, "网络请求出错")
    }
}

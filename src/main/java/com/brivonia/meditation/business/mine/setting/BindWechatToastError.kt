/*
 * Error callback that hides loading when either flag is set, then shows a toast for the exception
 * with a fixed fallback message.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * The constructor takes isOnlyLoading before isShowState, unlike the sibling classes.
 */
class BindWechatToastError(val isOnlyLoading: Boolean,
                                   val isShowState: Boolean,
                                   val mvpView: UpdateView?) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        toastException(e, "网络请求出错")
    }
}

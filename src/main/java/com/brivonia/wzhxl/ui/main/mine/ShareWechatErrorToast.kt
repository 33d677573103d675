/*
 * On a request error, dismisses the view's loading when either loading flag is set, then always
 * toasts the throwable with a generic network-error message.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import com.melrenia.des.utils.toastException

/**
 * 网络请求出错时关闭 loading 并提示
 */
class ShareWechatErrorToast(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // This is the same flag condition under which ShareWechatLoadingShower shows loading.
        if (isOnlyLoading|| isShowState) {
            mvpView?.dismissLoading()
        }
        it.toastException("网络请求出错")
    }
}

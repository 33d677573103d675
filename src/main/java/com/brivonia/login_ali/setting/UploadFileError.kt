/*
 * An error callback that dismisses loading when either flag is set and then toasts the throwable
 * with a generic network-request-error message.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class UploadFileError(
    private val isOnlyLoading: Boolean,
    private val isShowState: Boolean,
    private val mvpView: UpdateView?
) : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        if (isOnlyLoading || isShowState)
            mvpView?.dismissLoading()
        data.toastException("网络请求出错")
    }

}

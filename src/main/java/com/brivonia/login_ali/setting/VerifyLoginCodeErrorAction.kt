/*
 * Error callback for verifying a login code: it hides any loading that was shown, then toasts the
 * throwable with a fixed network-error text.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.utils.toastException
import app.update.UpdateView

class VerifyLoginCodeErrorAction(private val isOnlyLoading: Boolean,
                              private val isShowState: Boolean,
                              private val mvpView: UpdateView?)
    : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The parameter order differs from VerifyLoginCodeStart, but this OR makes the order
        // irrelevant.
        if (isOnlyLoading || isShowState) {
            mvpView?.dismissLoading()
        }
        throwable.toastException("网络请求出错");
    }
}

/*
 * Failure callback for verification: it prefers the server message over a fixed fallback text,
 * reports null to onSuccess, then toasts through the presenter's view.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.getEmpty

class VerifyLoginCodeFailure(private val onSuccess: (Boolean?) -> Unit, private val presenter: StepPresenter) : (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
        var text = "验证失败"
        if (!result.message.isNullOrEmpty()) {
            text = result.message.getEmpty()
        }
        // Null is the failure signal for onSuccess, and it is sent before the toast.
        onSuccess(null)
        presenter.mvpView?.toast(text)
    }
}

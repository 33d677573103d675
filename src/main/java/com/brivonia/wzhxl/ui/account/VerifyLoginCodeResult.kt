/*
 * Treats a result as a failure: it reports null to the success callback, then toasts a message.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.empty

internal class VerifyLoginCodeResult(
    private val onSuccess: (Boolean?) -> Unit,
    private val presenter: MigrationPresenter
) :
    (BaseResult<*>) -> Unit {
    override fun invoke(result: BaseResult<*>) {
        // A null or empty server message is replaced by the fixed fallback text.
        val message = if (result.message.isNullOrEmpty()) "验证失败" else result.message.empty
        onSuccess(null)
        presenter.mvpView?.toast(message)
    }
}

/*
 * Handles a verification result by taking its message, or a verification-failed fallback when the
 * message is null or empty. It passes that text to onSuccess, then toasts it through the
 * presenter's view.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.getEmpty

/**
 * 登录验证码验证结果回调
 */
class VerifyLoginCodeSuccess(
    private val onSuccess: (String) -> Unit,
    private val presenter: StepPresenter
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        val message = if (it.message.isNullOrEmpty()) {
            "验证失败"
        } else {
            getEmpty(it.message)
        }
        onSuccess(message)
        presenter.mvpView?.toast(message)
    }
}

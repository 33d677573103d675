/*
 * Handles a login-code send result by taking the result's message, or a retry-prompt fallback when
 * the message is null or empty. It passes that text to onSuccess, then toasts it through the
 * presenter's view.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.getEmpty

/**
 * 登录验证码发送结果回调
 */
class SendLoginCodeSuccess(
    private val onSuccess: (String) -> Unit,
    private val presenter: StepPresenter
) : (BaseResult<*>) -> Unit {
    override fun invoke(it: BaseResult<*>) {
        val message = if (it.message.isNullOrEmpty()) {
            "发送验证码失败，请重试"
        } else {
            getEmpty(it.message)
        }
        onSuccess(message)
        presenter.mvpView?.toast(message)
    }
}

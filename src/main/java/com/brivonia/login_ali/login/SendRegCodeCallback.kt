/*
 * Ignores the string it receives, reports true to onSuccess, then calls showLoading2 on the
 * presenter's view if one is attached.
 */
package com.brivonia.login_ali.login

internal class SendRegCodeCallback(
        private val onSuccess: (Boolean) -> Unit,
        private val presenter: LoginPresenter
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onSuccess(true)
        presenter.mvpView?.showLoading2()
    }
}

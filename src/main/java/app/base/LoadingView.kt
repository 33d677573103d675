package app.base

import io.reactivex.disposables.Disposable

/**
 * What a screen offers its presenter: loading and state pages, pull-refresh, re-login, toasts,
 * and the subscriptions that end with the screen.
 */
interface LoadingView {
    fun showLoading(string: String = "")
    fun dismissLoading()
    fun showStateView(code: String? = null, message: String? = null)
    fun showPullRefreshing()
    fun dismissPullRefreshing()
    fun loginAgain()
    fun toast(content: String)
    fun addDisposable(subscription: Disposable)
    fun dispose()
}

/*
 * Subscribe hook for the delete request: when either flag is set it shows the loading view with an
 * empty message. It then starts pull-to-refresh whatever the flags are, and ignores the
 * Disposable.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PresenterMsgDeleteInlinedDefault3(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {
	override fun invoke(it: Disposable) {
		if (isShowState || isOnlyLoading) {
			mvpView?.showLoading("")
		}
		mvpView?.showPullRefreshing()
	}
}

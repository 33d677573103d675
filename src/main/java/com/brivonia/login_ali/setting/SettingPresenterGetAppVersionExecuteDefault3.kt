/*
 * Shows the loading indicator when isShowState or isOnlyLoading is set, and always shows the
 * pull-refresh state; the Disposable it receives is not used.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class SettingPresenterGetAppVersionExecuteDefault3(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?
) : (Disposable) -> Unit {

	override fun invoke(it: Disposable) {
		if (isShowState || isOnlyLoading)
			mvpView?.showLoading("")
		mvpView?.showPullRefreshing()
	}
}

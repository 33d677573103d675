/*
 * Runs when a subscription starts. It shows a loading indicator with empty text if either flag is
 * set, and asks for the pull-refresh state whenever a view is present.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault3(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
) : Function1<Disposable, Unit> {

	override fun invoke(disposable: Disposable) {
		if (isShowState || isOnlyLoading) {
			mvpView?.showLoading("")
		}
		mvpView?.showPullRefreshing()
	}
}

/*
 * Rx Action that ends pull-to-refresh on the view; a null view does nothing.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissRefreshTask(private val mvpView: UpdateView?) : Action {
	public override fun run() {
		mvpView?.dismissPullRefreshing()
	}
}

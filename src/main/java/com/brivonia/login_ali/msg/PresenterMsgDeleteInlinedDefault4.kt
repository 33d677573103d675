/*
 * Error hook for the delete request that hands the throwable, both display flags, the view and the
 * error callback to PresenterUtils.onError.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterMsgDeleteInlinedDefault4(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val errorAction: ((BaseResult<String?>?) -> Unit)?
) : Function1<Throwable, Unit> {
	override fun invoke(th: Throwable) {
		// The cast widens the typed callback to (Any?) -> Unit for onError, and it is unchecked,
		// so the argument type is not verified when the callback runs.
		PresenterUtils.onError(th, isShowState, isOnlyLoading, mvpView, errorAction as ((Any?) -> Unit)?)
	}
}

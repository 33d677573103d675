/*
 * Error hook that dismisses the loading view when either flag is set, then shows a toast for the
 * throwable with a fixed error message.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class PresenterMsgDeleteInlinedDefault9(
	private val isOnlyLoading: Boolean,
	private val isShowState: Boolean,
	private val mvpView: UpdateView?
) : Function1<Throwable, Unit> {
	override fun invoke(it: Throwable) {
		if (isOnlyLoading || isShowState) {
			mvpView?.dismissLoading()
		}
		toastException(it, "网络请求出错")
	}
}

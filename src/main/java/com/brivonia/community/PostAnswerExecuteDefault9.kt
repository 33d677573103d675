/*
 * Handles a failed request: it closes the loading indicator if either loading flag is set, then
 * shows the throwable through toastException with a fixed message.
 */
package com.brivonia.community

import com.melrenia.des.utils.toastException
import app.update.UpdateView
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault9(
	private val isOnlyLoading: Boolean,
	private val isShowState: Boolean,
	private val mvpView: UpdateView?,
) : Function1<Throwable, Unit> {

	override fun invoke(e: Throwable) {
		if (isOnlyLoading || isShowState) {
			mvpView?.dismissLoading()
		}
		e.toastException("网络请求出错")
	}
}

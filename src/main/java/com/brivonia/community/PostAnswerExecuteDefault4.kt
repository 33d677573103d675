/*
 * Forwards a thrown error to PresenterUtils.onError along with the display flags, the view and the
 * optional errorAction, and adds no logic of its own.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault4(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val errorAction: ((BaseResult<*>) -> Unit)?,
) : Function1<Throwable, Unit> {

	override fun invoke(e: Throwable) {
		PresenterUtils.onError(e, isShowState, isOnlyLoading, mvpView, errorAction)
	}
}

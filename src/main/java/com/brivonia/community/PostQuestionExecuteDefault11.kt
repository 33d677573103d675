/*
 * Passes the result half of a parsed response pair to PresenterUtils.errorHandle with the stored
 * flags and view. The string half of the pair is not read.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class PostQuestionExecuteDefault11(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val isToast: Boolean,
	private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<Any>>, Unit> {

	override fun invoke(pair: Pair<String, BaseResult<Any>>) {
		PresenterUtils.errorHandle(pair.second, isShowState, isOnlyLoading, isToast, mvpView)
	}
}

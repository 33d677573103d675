/*
 * Runs PresenterUtils.errorHandle on the parsed result of a list request with the display flags
 * and view; the body string in the pair is ignored.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterMsgGetListInlinedDefault2(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val isToast: Boolean,
	private val mvpView: UpdateView?
) : Function1<Pair<String, BaseResult<out Any?>>, Unit> {
	public override fun invoke(it: Pair<String, BaseResult<out Any?>>) {
		PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
	}
}

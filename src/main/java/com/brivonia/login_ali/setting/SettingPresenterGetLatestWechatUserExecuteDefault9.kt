/*
 * On a stream error, hides the loading view if either loading flag is set, then toasts the error
 * with a fixed network-error fallback message.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.utils.toastException

class SettingPresenterGetLatestWechatUserExecuteDefault9(
	private val isOnlyLoading: Boolean,
	private val isShowState: Boolean,
	private val mvpView: UpdateView?
) : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
		if (isOnlyLoading || isShowState)
			mvpView?.dismissLoading()
		it.toastException("网络请求出错")
	}
}

/*
 * Passes the untyped result of a parsed response to PresenterUtils.errorHandle with the loading
 * and toast flags, ignoring the pair's first string; it returns nothing, so it cannot alter the
 * result.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class SettingPresenterGetLatestWechatUserExecuteDefault2(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val isToast: Boolean,
	private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {

	override fun invoke(it: Pair<String, BaseResult<Any>>) {
		PresenterUtils.errorHandle(it.second, isShowState, isOnlyLoading, isToast, mvpView)
	}
}

/*
 * Forwards a stream error, with the same loading flags, view and errorAction, to
 * PresenterUtils.onError, so failure handling for the version request stays in that shared helper.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.PresenterUtils

class SettingPresenterGetAppVersionExecuteDefault4(
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val errorAction: ((BaseResult<*>) -> Unit)?
) : (Throwable) -> Unit {

	override fun invoke(it: Throwable) {
		PresenterUtils.onError(it, isShowState, isOnlyLoading, mvpView, errorAction)
	}
}

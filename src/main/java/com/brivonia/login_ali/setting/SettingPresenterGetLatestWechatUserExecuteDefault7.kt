/*
 * Handles a typed user result, where code "1" counts as success and any other code as failure. On
 * success the loading view is dismissed only when isHasNet is false and a loading flag is set, and
 * action then gets the bean; on failure PresenterUtils.errorHandle runs before errorAction.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils

class SettingPresenterGetLatestWechatUserExecuteDefault7(
	private val isHasNet: Boolean,
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val action: ((UserInfoBean?) -> Unit)?,
	private val isToast: Boolean,
	private val errorAction: ((BaseResult<UserInfoBean>) -> Unit)?
) :
	(BaseResult<UserInfoBean>) -> Unit {
	override fun invoke(it: BaseResult<UserInfoBean>) {
		val baseResult = it
		if (baseResult.code == "1") {
			// 成功回调
			if (!isHasNet && (isShowState || isOnlyLoading))
				mvpView?.dismissLoading()

			val obj = baseResult.data
			if (obj is UserInfoBean) {
				action?.invoke(obj)
			} else {
				// A success whose data is not a bean still reaches action, with null.
				action?.invoke(null)
			}
		} else {
			// 错误回调
			PresenterUtils.errorHandle(baseResult, isShowState, isOnlyLoading, isToast, mvpView)

			errorAction?.invoke(baseResult)
		}
	}
}

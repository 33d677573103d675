/*
 * Handles a response whose data should be a string. On code "1" it may close the loading indicator
 * and then passes the data to action. Any other code goes through PresenterUtils.errorHandle first
 * and then to errorAction.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault16(
	private val isHasNet: Boolean,
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val action: ((String?) -> Any?)?,
	private val isToast: Boolean,
	private val errorAction: ((BaseResult<String>?) -> Any?)?,
) : Function1<BaseResult<String>, Unit> {

	override fun invoke(result: BaseResult<String>) {
		if (result.code == "1") {
			// Loading is dismissed here only when isHasNet is false and a state or loading display
			// was requested; with isHasNet true this step is skipped.
			if (!isHasNet && (isShowState || isOnlyLoading) && mvpView != null) {
				mvpView.dismissLoading()
			}
			val data = result.data
			// Data that is not a String, including null, reaches action as null, so a set action
			// runs on every success.
			if (data is String) {
				action?.invoke(data)
			} else {
				action?.invoke(null)
			}
		} else {
			PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, mvpView)
			errorAction?.invoke(result)
		}
	}
}

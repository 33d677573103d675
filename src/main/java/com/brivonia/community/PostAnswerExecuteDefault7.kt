/*
 * Handles a response whose data should be an AnswerBean. On code "1" it may close the loading
 * indicator and then passes the bean to action. Any other code goes through
 * PresenterUtils.errorHandle first and then to errorAction with the full result.
 */
package com.brivonia.community

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

class PostAnswerExecuteDefault7(
	private val isHasNet: Boolean,
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val action: ((questBean: AnswerBean?) -> Any?)?,
	private val isToast: Boolean,
	private val errorAction: ((BaseResult<AnswerBean>?) -> Any?)?,
) : Function1<BaseResult<AnswerBean>, Unit> {

	override fun invoke(result: BaseResult<AnswerBean>) {
		if (result.code == "1") {
			// Loading is dismissed here only when isHasNet is false and state or loading display
			// was requested; with isHasNet true this step is skipped.
			if (!isHasNet && (isShowState || isOnlyLoading) && mvpView != null) {
				mvpView.dismissLoading()
			}
			val data = result.data
			// Missing data or data of another type reaches action as null, so a set action runs on
			// every success.
			if (data is AnswerBean) {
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

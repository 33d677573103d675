/*
 * Success hook for the delete request. It branches on the result code, either passing the data
 * string to action or running the shared error handling followed by errorAction.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.PresenterUtils

class PresenterMsgDeleteInlinedDefault7(
	private val isHasNet: Boolean,
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val action: ((String?) -> Unit)?,
	private val isToast: Boolean,
	private val errorAction: ((BaseResult<String?>?) -> Unit)?
) : Function1<BaseResult<String?>, Unit> {
	public override fun invoke(it: BaseResult<String?>) {
		// Only code "1" takes the success path; any other code, null included, goes to errorHandle
		// and then errorAction.
		if (it.code == "1") {
			// The loading view is dismissed here only when isHasNet is false; with isHasNet true
			// this handler leaves it shown.
			if (!isHasNet) {
				if (isShowState || isOnlyLoading) {
					if (mvpView != null) {
						mvpView.dismissLoading()
					}
				}
			}
			// Null or non-String data makes action receive null instead of being skipped.
			if (it.data is String) {
				action?.invoke(it.data)
			} else {
				action?.invoke(null)
			}
		} else {
			PresenterUtils.errorHandle(it, isShowState, isOnlyLoading, isToast, mvpView)
			errorAction?.invoke(it)
		}
	}

}

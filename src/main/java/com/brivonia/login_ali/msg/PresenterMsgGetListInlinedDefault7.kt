/*
 * Success hook for the list request. It branches on the result code, either handing the MsgBean to
 * action or running the shared error handling followed by errorAction.
 */
package com.brivonia.login_ali.msg

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgBean
import com.melrenia.des.utils.PresenterUtils

class PresenterMsgGetListInlinedDefault7(
	private val isHasNet: Boolean,
	private val isShowState: Boolean,
	private val isOnlyLoading: Boolean,
	private val mvpView: UpdateView?,
	private val action: ((MsgBean?) -> Unit)?,
	private val isToast: Boolean,
	private val errorAction: ((BaseResult<out MsgBean>?) -> Unit)?
) : Function1<BaseResult<out MsgBean>, Unit> {
	public override fun invoke(it: BaseResult<out MsgBean>) {
		// Only code "1" counts as success; any other value, null included, goes to errorHandle and
		// then errorAction.
		if (it.code == "1") {
			// The loading view is dismissed here only when isHasNet is false; with isHasNet true
			// this handler leaves it visible.
			if (!isHasNet) {
				if (isShowState || isOnlyLoading) {
					if (mvpView != null) {
						mvpView.dismissLoading()
					}
				}
			}
			// When data is null or not a MsgBean, action is still called, and it receives null.
			if (it.data is MsgBean) {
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

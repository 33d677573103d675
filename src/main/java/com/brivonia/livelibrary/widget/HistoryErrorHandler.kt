package com.brivonia.livelibrary.widget

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

/** Handles an error result, falling back to the top activity when no view was given. */
internal class HistoryErrorHandler(
	private val mvpView: UpdateView?
) : (Pair<String, BaseResult<Any>>) -> Unit {
	override fun invoke(msg: Pair<String, BaseResult<Any>>) {
		var thisView: UpdateView? = mvpView
		// The top activity is used only when it implements UpdateView; otherwise errorHandle gets
		// null.
		if (thisView == null) {
			val activity = AppManager.topActivity()
			if (activity is UpdateView) {
				thisView = activity
			}
		}
		PresenterUtils.errorHandle(msg.second, mvpView = thisView)
	}
}

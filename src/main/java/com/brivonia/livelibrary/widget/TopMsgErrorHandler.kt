package com.brivonia.livelibrary.widget

import app.update.UpdateView
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.PresenterUtils

/** Handles an error result, falling back to the top activity if it is still alive. */
internal class TopMsgErrorHandler(private val mvpView: UpdateView?) :
	(Pair<String, BaseResult<Any>>) -> Unit {
	override fun invoke(msg: Pair<String, BaseResult<Any>>) {
		var thisView: UpdateView? = mvpView
		if (thisView == null) {
			val activity = AppManager.topActivity()
			// A finishing or destroyed activity is never passed to errorHandle.
			if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
				if (activity is UpdateView) {
					thisView = activity
				}
			}
		}
		PresenterUtils.errorHandle(msg.second, mvpView = thisView)
	}
}

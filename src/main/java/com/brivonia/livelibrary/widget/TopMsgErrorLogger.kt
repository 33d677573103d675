/*
 * Passes any top-message request throwable on to PresenterUtils.onError for handling.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.PresenterUtils

internal object TopMsgErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		PresenterUtils.onError(e)
	}
}

/*
 * Hands any history request throwable to PresenterUtils.onError for shared error handling.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.PresenterUtils

internal object HistoryErrorLogger : (Throwable) -> Unit {
	override fun invoke(e: Throwable) {
		PresenterUtils.onError(e)
	}
}

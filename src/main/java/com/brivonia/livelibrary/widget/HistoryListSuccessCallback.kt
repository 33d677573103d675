/*
 * Passes a loaded message list to the shared callback, together with the date time and direction
 * it was built with.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.model.MsgInfoBean

internal class HistoryListSuccessCallback(
	private val callbacks: (String, String, MutableList<MsgInfoBean>?) -> Unit,
	private val dateTime: String,
	private val direction: String
) : (MutableList<MsgInfoBean>) -> Unit {
	override fun invoke(it: MutableList<MsgInfoBean>) {
		callbacks.invoke(dateTime, direction, it)
	}
}

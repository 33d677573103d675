package com.brivonia.livelibrary.widget

import com.melrenia.des.common.model.MsgInfoBean

/** Reports a failed history request as an empty list. */
internal class HistoryListErrorCallback(
	private val callbacks: (String, String, MutableList<MsgInfoBean>?) -> Unit,
	private val dateTime: String,
	private val direction: String
) : (Throwable) -> Unit {
	override fun invoke(it: Throwable) {
		// The throwable is dropped; an empty list, not null, is passed.
		callbacks.invoke(dateTime, direction, mutableListOf())
	}
}

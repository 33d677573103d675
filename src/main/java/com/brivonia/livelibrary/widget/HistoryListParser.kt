/*
 * Turns a raw history response into a pair of that same string and a BaseResult, copying code and
 * message and typing data by its brackets.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses a history response; a bracketed "data" becomes a message list, any other "data" stays the raw string. */
internal object HistoryListParser : (String) -> Pair<String, BaseResult<Any>> {
	override fun invoke(it: String): Pair<String, BaseResult<Any>> {
		val mResult = BaseResult<Any>()
		// An empty body skips JSONObject parsing and returns a result with nothing set.
		if (it.isNotEmpty()) {
			val jsonObject = JSONObject(it)
			if (jsonObject.has("code")) {
				mResult.code = jsonObject.getString("code")
			}
			if (jsonObject.has("message")) {
				mResult.message = jsonObject.getString("message")
			}
			if (jsonObject.has("data")) {
				val need = jsonObject.getString("data")
				if (need.startsWith("[")) {
					// For example, "[{...}]" becomes a list, but text starting "[" without a
					// closing "]" is kept as a string.
					if (need.endsWith("]")) {
						val list = need.jsonToArrayList(MsgInfoBean::class.java)
						// A null or empty parse still gives an empty list, so data is a list
						// whenever the brackets match.
						if (!list.isNullOrEmpty()) {
							mResult.data = list
						} else {
							mResult.data = ArrayList<MsgInfoBean>()
						}
					} else {
						mResult.data = need
					}
				} else {
					mResult.data = need
				}
			}
		}
		return Pair(it, mResult)
	}
}

/*
 * Turns a top-message response into a pair of the string and a BaseResult, copying code and
 * message and shaping data as a list, a single message or text.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses a top-message response; "data" becomes a message list, a single message,
 * or the raw string when it cannot be parsed.
 */
internal object TopMsgParser : (String) -> Pair<String, BaseResult<Any>> {
	override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
		val mResult = BaseResult<Any>()
		// A body that is empty or does not start with "{" skips parsing and leaves the result
		// unset.
		if (it.isNotEmpty() && it.startsWith("{")) {
			val jsonObject = JSONObject(it)
			if (jsonObject.has("code")) {
				mResult.code = jsonObject.getString("code")
			}
			if (jsonObject.has("message")) {
				mResult.message = jsonObject.getString("message")
			}
			if (jsonObject.has("data")) {
				val need = jsonObject.getString("data")
				if (MsgInfoBean::class.java == String::class.java) {
					mResult.data = need as Any
				} else {
					if (need.startsWith("[") && need.endsWith("]")) {
						val list = need.jsonToArrayList(MsgInfoBean::class.java)
						if (!list.isNullOrEmpty()) {
							mResult.data = list
						} else {
							mResult.data = ArrayList<MsgInfoBean>()
						}
					} else {
						// Unbracketed data is parsed as one MsgInfoBean; if that gives null the
						// text is kept, and TopMsgResultMapper then drops it.
						val parsed = need.fromJson(MsgInfoBean::class.java)
						if (parsed != null) {
							mResult.data = parsed
						} else {
							mResult.data = need
						}
					}
				}
			}
		}

		Pair(it.getEmpty(), mResult)
	} catch (e: Error) {
		LogUtils.loge(e, "请求出错")
		Pair(it.getEmpty(), BaseResult())
	}
}

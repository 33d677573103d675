/*
 * Turns raw response text into a pair made of text.getEmpty() and a BaseResult. The result's code
 * and message come from the top-level JSON object.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

// Parses a raw JSON response; "data" is kept as a string.
object PostQuestionExecuteDefault10 : Function1<String, Pair<String, BaseResult<Any>>> {

	override fun invoke(text: String): Pair<String, BaseResult<Any>> {
		return try {
			// Empty text gives a new result with no fields set.
			if (text.isEmpty()) return text.getEmpty() to BaseResult()
			val result = BaseResult<Any>()
			// Text that does not start with a brace returns the untouched result without being
			// parsed.
			if (!text.startsWith("{")) return text.getEmpty() to result
			val json = JSONObject(text)
			json.let {
				// Each field is copied only if its key is present, so a missing key leaves the
				// result's default.
				if (it.has("code")) result.code = it.getString("code")
				if (it.has("message")) result.message = it.getString("message")
				if (it.has("data")) {
					// org.json getString returns a nested object or array as its JSON text, for
					// example {"a":1}.
					val data = it.getString("data")
					if (String::class == String::class) {
						result.data = data
					} else {
						if (data.startsWith("[") && data.endsWith("]")) {
							val arrayList = data.jsonToArrayList(String::class.java)
							result.data = arrayList?.takeIf { list ->
								list.isNotEmpty()
							} ?: arrayListOf<Any>()
						} else {
							result.data = (data.fromJson(String::class.java) ?: data)
						}
					}
				}
			}
			text.getEmpty() to result
		} catch (e: Error) {
			// The error is logged and turned into an empty result, so the caller still gets a
			// pair.
			LogUtils.loge(e, "请求出错")
			text.getEmpty() to BaseResult()
		}
	}
}

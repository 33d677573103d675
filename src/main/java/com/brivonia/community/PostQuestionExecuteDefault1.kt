/*
 * Turns raw response text into a pair made of text.getEmpty() and a BaseResult. The result's code,
 * message and data come from the top-level fields of the JSON object.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

// Parses a raw JSON response; "data" becomes a list, a bean or the raw string.
object PostQuestionExecuteDefault1 : Function1<String, Pair<String, BaseResult<Any>>> {

	override fun invoke(text: String): Pair<String, BaseResult<Any>> {
		return try {
			// Empty text gives a new result with no fields set.
			if (text.isEmpty()) return text.getEmpty() to BaseResult()
			val result = BaseResult<Any>()
			// Text that does not start with a brace, such as a JSON array, returns the untouched
			// result without being parsed.
			if (!text.startsWith("{")) return text.getEmpty() to result
			val json = JSONObject(text)
			json.let {
				// Each field is copied only if its key is present, so a missing key leaves the
				// result's default.
				if (it.has("code")) result.code = it.getString("code")
				if (it.has("message")) result.message = it.getString("message")
				if (it.has("data")) {
					// org.json getString returns a nested array or object as its JSON text, and
					// that text is parsed again below.
					val data = it.getString("data")
					if (QuestionBean::class == String::class) {
						result.data = data
					} else {
						if (data.startsWith("[") && data.endsWith("]")) {
							val arrayList = data.jsonToArrayList(QuestionBean::class.java)
							// If jsonToArrayList returns null or an empty list, data becomes an
							// empty list instead.
							result.data = arrayList?.takeIf { list ->
								list.isNotEmpty()
							} ?: arrayListOf<Any>()
						} else {
							// If fromJson returns null, the raw data text is kept as data.
							result.data = (data.fromJson(QuestionBean::class.java) ?: data)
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

/*
 * Parses a raw response body into a BaseResult for the message list and pairs the result with the
 * body as passed through getEmpty. The fields code, message and data are copied only when present.
 * The data value becomes one of three things: a MsgBean list for a bracketed array, a MsgBean when
 * it parses as one, or else the raw string.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

class PresenterMsgGetListInlinedDefault1 : Function1<String, Pair<String, BaseResult<out Any?>>> {
	public override fun invoke(html: String): Pair<String, BaseResult<out Any?>> {
		try {
			val result = BaseResult<Any?>()
			// A body that is empty or does not start with "{" yields a BaseResult with no fields
			// set.
			if (html.isNotEmpty() && html.startsWith("{")) {
				val jsonObject = JSONObject(html)
				if (jsonObject.has("code")) {
					result.code = jsonObject.getString("code")
				}
				if (jsonObject.has("message")) {
					result.message = jsonObject.getString("message")
				}
				if (jsonObject.has("data")) {
					val data = jsonObject.getString("data")
					if (MsgBean::class.java == String::class.java) {
						result.data = data
					} else {
						// Example: data "[]" gives a null or empty list, so result.data becomes an
						// empty ArrayList rather than null.
						if (data.startsWith("[") && data.endsWith("]")) {
							val datas = jsonToArrayList(data, MsgBean::class.java)
							if (datas != null && datas.isNotEmpty()) {
								result.data = datas
							} else {
								result.data = ArrayList<Any>()
							}
						} else {
							// If fromJson returns null, the raw data string is stored instead.
							val entity = fromJson(data, MsgBean::class.java)
							if (entity != null) {
								result.data = entity
							} else {
								result.data = data
							}
						}
					}
				}
			}
			return Pair(html.getEmpty(), result)
		} catch (e: Error) {
			LogUtils.loge(e, "请求出错")
			return Pair(html.getEmpty(), BaseResult<Any?>())
		}
	}
}

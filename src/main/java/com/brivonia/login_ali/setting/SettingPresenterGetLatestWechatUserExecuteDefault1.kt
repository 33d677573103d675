/*
 * Parses a raw response string into a pair of the string from getEmpty and an untyped BaseResult.
 * Only non-empty text starting with "{" is read as JSON; any other input yields an empty result.
 * code, message and data are each copied only when their key is present, and data becomes a list,
 * a UserInfoBean or its raw text.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object SettingPresenterGetLatestWechatUserExecuteDefault1 :
	(String) -> Pair<String, BaseResult<Any>> {

	override fun invoke(it: String): Pair<String, BaseResult<Any>> {
		return try {
			val baseResult = BaseResult<Any>()
			when {
				it.isNotEmpty() && it.startsWith("{") -> {
					val jsonObject = JSONObject(it)
					if (jsonObject.has("code"))
						baseResult.code = jsonObject.getString("code")
					if (jsonObject.has("message"))
						baseResult.message = jsonObject.getString("message")
					if (jsonObject.has("data")) {
						val data = jsonObject.getString("data")
						when {
							UserInfoBean::class.java == String::class.java -> baseResult.data = data
							// Bracketed data becomes a list of beans, or an empty list when none
							// parse, so data is never null in this branch.
							data.startsWith("[") && data.endsWith("]") -> {
								val jsonToArrayList =
									jsonToArrayList(data, UserInfoBean::class.java)
								if (jsonToArrayList.isNullOrEmpty()) baseResult.data = ArrayList<Any>()
								else baseResult.data = jsonToArrayList
							}
							else -> {
								val obj = fromJson(data, UserInfoBean::class.java)
								// Data that does not parse as a bean is kept as the raw string, so
								// later stages must check its type.
								if (obj != null) baseResult.data = obj else baseResult.data = data
							}
						}
					}
				}
			}
			Pair(it.getEmpty(), baseResult)
		} catch (error: Error) {
			LogUtils.loge(error, "请求出错")
			Pair(it.getEmpty(), BaseResult())
		}
	}
}

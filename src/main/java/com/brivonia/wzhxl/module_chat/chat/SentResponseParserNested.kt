/*
 * Used by SentMsgImRequest's map step: turns the raw reply into a pair of the string, after
 * getEmpty, and a BaseResult. That BaseResult gets code, message and data from whichever of those
 * keys a top-level JSON object carries.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object SentResponseParserNested : (String) -> Pair<String, BaseResult<Any>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val result: BaseResult<Any> = BaseResult()
      // Empty text or text not opening with "{" skips parsing, so code, message and data stay
      // unset.
      val jsonObject = when (it.length != 0 && it.startsWith("{")) {
        true -> JSONObject(it)
        else -> null
      }
      if (jsonObject?.has("code") == true) {
        result.code = jsonObject.getString("code")
      }
      if (jsonObject?.has("message") == true) {
        result.message = jsonObject.getString("message")
      }
      if (jsonObject?.has("data") == true) {
        // getString returns nested objects and arrays as text, e.g. {"data":{"a":1}} stores
        // "{"a":1}".
        val data = jsonObject.getString("data")
        if (String::class.java == String::class.java) {
          result.data = data
        } else {
          if (data.startsWith("[") && data.endsWith("]")) {
            val list = data.jsonToArrayList(String::class.java)
            if (list.isNullOrEmpty()) {
              result.data = arrayListOf<Any>()
            } else {
              result.data = list
            }
          } else {
            result.data = data.fromJson(String::class.java) ?: data
          }
        }
      }
      Pair(it.getEmpty(), result as BaseResult<Any>)
    } catch (e: Error) {
      LogUtils.loge(e, "请求出错")
      Pair(it.getEmpty(), BaseResult<Any>())
    }
  }
}

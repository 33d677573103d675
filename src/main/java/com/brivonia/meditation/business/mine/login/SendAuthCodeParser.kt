/*
 * Converts the send-code response text into a pair of it.getEmpty() and a BaseResult<Any>, copying
 * code, message and data only for keys present in a JSON object; e.g. {"code":"0","message":"m"}
 * gives code "0", message "m" and no data.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object SendAuthCodeParser : Function1<String, Pair<String, BaseResult<Any>>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val result = BaseResult<Any>()
      if (it.isNotEmpty()) {
        // Input that is empty or does not start with "{" yields an unfilled BaseResult rather than
        // an error.
        if (it.startsWith("{")) {
          val json = JSONObject(it)
          if (json.has("code")) {
            result.code = json.getString("code")
          }
          if (json.has("message")) {
            result.message = json.getString("message")
          }
          if (json.has("data")) {
            // getString coerces numbers, booleans, objects and arrays to text, so data always
            // arrives as a String here.
            val data = json.getString("data")
            // Comparing String's class with itself always matches, so the raw string becomes data.
            if (String::class.java == String::class.java) {
              result.data = data
            } else {
              if (data.startsWith("[") && data.endsWith("]")) {
                val list = data.jsonToArrayList(String::class.java)
                if (list.isNullOrEmpty()) {
                  result.data = ArrayList<Any>()
                } else {
                  result.data = list
                }
              } else {
                val parsed = data.fromJson(String::class.java)
                if (parsed == null) {
                  result.data = data
                } else {
                  result.data = parsed
                }
              }
            }
          }
        }
      }
      it.getEmpty() to result
    } catch (e: Error) {
      LogUtils.loge(e, "请求出错")
      it.getEmpty() to BaseResult<Any>()
    }
  }
}

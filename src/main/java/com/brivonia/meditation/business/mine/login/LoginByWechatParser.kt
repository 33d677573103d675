/*
 * Parses a raw response string into a pair of it.getEmpty() and a BaseResult<Any>, filling code,
 * message and data from a JSON object when those keys exist; e.g. {"code":"1","data":"abc"} gives
 * code "1", data "abc" and message left unset.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LoginByWechatParser : Function1<String, Pair<String, BaseResult<Any>>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val result = BaseResult<Any>()
      if (it.isNotEmpty()) {
        // Empty input, or text not starting with "{", returns a pair with an unfilled BaseResult
        // instead of failing.
        if (it.startsWith("{")) {
          val json = JSONObject(it)
          if (json.has("code")) {
            result.code = json.getString("code")
          }
          if (json.has("message")) {
            result.message = json.getString("message")
          }
          if (json.has("data")) {
            // getString coerces any value to text, so numeric code 1 becomes "1" and a nested
            // object or array becomes its JSON string.
            val data = json.getString("data")
            // A class compared with itself always matches, so data is kept as that string.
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

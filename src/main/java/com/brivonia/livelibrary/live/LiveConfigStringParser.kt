/*
 * Parses a raw response into a pair of the input passed through getEmpty and a BaseResult holding
 * the code, message and data fields, with data kept as text.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object LiveConfigStringParser : (String) -> Pair<String, BaseResult<Any>> by {
  try {
    val baseResult = BaseResult<Any>()
    // Input that is empty or does not begin with a brace skips parsing and returns an unset
    // result.
    if (it.isNotEmpty() && it.startsWith("{")) {
      val jObject = JSONObject(it)
      if (jObject.has("code")) {
        baseResult.code = jObject.getString("code")
      }
      if (jObject.has("message")) {
        baseResult.message = jObject.getString("message")
      }
      if (jObject.has("data")) {
        val jData = jObject.getString("data")
        if (String::class == String::class) {
          // The data text is stored as it is, with no bean conversion.
          baseResult.data = jData
        } else {
          if (jData.startsWith("[") && jData.endsWith("]")) {
            val dataBeans = jData.jsonToArrayList(String::class.java)
            if (!dataBeans.isNullOrEmpty()) {
              baseResult.data = dataBeans
            } else {
              baseResult.data = ArrayList<Any>()
            }
          } else {
            val t = jData.fromJson(String::class.java)
            baseResult.data = t ?: jData as Any
          }
        }
      }
    }
    Pair(it.getEmpty(), baseResult)
  } catch (e: Error) {
    LogUtils.loge(e, "请求出错")
    Pair(it.getEmpty(), BaseResult<Any>())
  }
}

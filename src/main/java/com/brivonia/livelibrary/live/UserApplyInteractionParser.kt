/*
 * Parses a raw response body into a pair of the body, run through getEmpty, and a BaseResult<Any>
 * filled from the body's code, message and data fields. JSON parsing happens only for text that is
 * non-empty and starts with "{". Other input, such as "" or "[1]", yields a default BaseResult. An
 * Error thrown while parsing is logged and also yields a default BaseResult.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将返回的字符串解析为 BaseResult
 */
internal object UserApplyInteractionParser : (String) -> Pair<String, BaseResult<Any>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val result = BaseResult<Any>()
      if (it.isNotEmpty() && it.startsWith("{")) {
        val jsonObject = JSONObject(it)
        // Each field is set only when its key is present, so a missing key keeps the BaseResult
        // default.
        if (jsonObject.has("code"))
          result.code = jsonObject.getString("code")

        if (jsonObject.has("message"))
          result.message = jsonObject.getString("message")


        if (jsonObject.has("data")) {
          val data = jsonObject.getString("data")
          if (String::class == String::class) {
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
              val bean = data.fromJson(String::class.java)
              if (bean != null) {
                result.data = bean
              } else {
                result.data = data
              }
            }
          }
        }
      }
      // The first element is always derived from the input text, whether or not it held JSON.
      it.getEmpty() to result
    } catch (e: Error) {
      LogUtils.loge(e, "请求出错")
      it.getEmpty() to BaseResult()
    }
  }
}

/*
 * Turns a raw response string into a pair of that string and a partly filled BaseResult, the shape
 * that DismissRoomAsyncError2 and DismissRoomAsyncError3 take as input. Only text starting with a
 * brace is parsed, and code, message and data are copied only when their keys exist.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

/** Parses a raw JSON response into a [BaseResult] whose data is decoded as String. */
object DismissRoomAsyncError1 : Function1<String, Pair<String, BaseResult<Any?>>> {
  override fun invoke(param: String): Pair<String, BaseResult<Any?>> = try {
    val baseResult: BaseResult<Any?> = BaseResult()
    when {
      // Null or empty input yields a result with every field left at its default.
      param.isNullOrEmpty() -> Unit
      param.startsWith("{") -> {
        val json = JSONObject(param)
        if (json.has("code")) {
          baseResult.code = json.getString("code")
        }

        if (json.has("message")) {
          baseResult.message = json.getString("message")
        }

        if (json.has("data")) {
          val data = json.getString("data")
          when {
            // Both sides name String, so the data text is always stored unchanged.
            String::class.java == String::class.java -> baseResult.data = data
            data.startsWith("[") && data.endsWith("]") -> {
              val list = data.jsonToArrayList(String::class.java)
              if (list.isNullOrEmpty()) {
                baseResult.data = arrayListOf<String>()
              } else {
                baseResult.data = list
              }
            }
            else -> baseResult.data = data.fromJson(String::class.java) ?: data
          }
        }
      }
      else -> Unit
    }

    Pair(param.getEmpty(), baseResult)
  } catch (err: Error) {
    // Only Errors land here, and the pair then carries an empty result.
    LogUtils.loge(err, "请求出错")
    Pair(param.getEmpty(), BaseResult())
  }
}

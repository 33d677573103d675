/*
 * Builds the pair of raw text and parsed BaseResult for the lottery request, the input that
 * GetAllLotteryAsyncError2 and GetAllLotteryAsyncError3 take. Text not starting with a brace is
 * left unparsed, and code, message and data are set only when present.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

/** Parses a raw JSON response into a [BaseResult] whose data is decoded as [LotteryDetailBean]. */
object GetAllLotteryAsyncError1 :
    Function1<String, Pair<String, BaseResult<Any?>>> {
  override fun invoke(param: String): Pair<String, BaseResult<Any?>> = try {
    val baseResult: BaseResult<Any?> = BaseResult()
    when {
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
            // LotteryDetailBean is not String, so this case is never taken and decoding goes on
            // below.
            LotteryDetailBean::class.java == String::class.java -> baseResult.data = data
            // Bracketed text becomes a bean list, and a null or empty parse is stored as an empty
            // list; any other text goes through fromJson, which keeps the raw string if it returns
            // null. For example, "[]" gives an empty list.
            data.startsWith("[") && data.endsWith("]") -> {
              val list = data.jsonToArrayList(LotteryDetailBean::class.java)
              if (list.isNullOrEmpty()) {
                baseResult.data = arrayListOf<LotteryDetailBean>()
              } else {
                baseResult.data = list
              }
            }
            else -> baseResult.data =
                data.fromJson(LotteryDetailBean::class.java) ?: data
          }
        }
      }
      else -> Unit
    }

    Pair(param.getEmpty(), baseResult)
  } catch (err: Error) {
    LogUtils.loge(err, "请求出错")
    Pair(param.getEmpty(), BaseResult())
  }
}

/*
 * Parses the lottery list response into the pair that GetAllLotteryAsyncListError2 and
 * GetAllLotteryAsyncListError3 consume, pairing the unchanged input with the result.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

/** Parses a raw JSON response into a [BaseResult] whose data is a list of [LotteryDetailBean]. */
object GetAllLotteryAsyncListError1 :
    Function1<String, Pair<String, BaseResult<Any?>>> {
  override fun invoke(param: String): Pair<String, BaseResult<Any?>> {
    val baseResult: BaseResult<Any?> = BaseResult()
    if (!param.isNullOrEmpty()) {
      // Non-empty input must be JSON object text; otherwise JSONObject throws JSONException, which
      // propagates to the caller.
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
          // Array text becomes a bean list, which is empty when the parse gives null or nothing;
          // any other data text is stored as is, so "{}" stays a string.
          data.startsWith("[") && data.endsWith("]") -> {
            val list = data.jsonToArrayList(LotteryDetailBean::class.java)
            if (list.isNullOrEmpty()) {
              baseResult.data = arrayListOf<LotteryDetailBean>()
            } else {
              baseResult.data = list
            }
          }
          else -> baseResult.data = data
        }
      }
    }
    return Pair(param, baseResult)
  }
}

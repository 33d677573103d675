/*
 * Pairs the raw response string with a BaseResult filled from whichever of its code, message and
 * data fields are present.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object LiveConfigListParser : (String) -> Pair<String, BaseResult<Any>> by {
  val baseResult = BaseResult<Any>()
  /**
   * Empty input skips parsing and yields an unset result.
   */
  if (it.isNotEmpty()) {
    val jObject = JSONObject(it)
    if (jObject.has("code")) {
      baseResult.code = jObject.getString("code")
    }
    if (jObject.has("message")) {
      baseResult.message = jObject.getString("message")
    }
    if (jObject.has("data")) {
      val jData = jObject.getString("data")
      // Only bracketed data becomes a bean list, empty when nothing parses; other data stays raw
      // text.
      if (jData.startsWith("[") && jData.endsWith("]")) {
        val dataBeans = jData.jsonToArrayList(LiveInteractionBean::class.java)
        if (!dataBeans.isNullOrEmpty()) {
          baseResult.data = dataBeans
        } else {
          baseResult.data = ArrayList<Any>()
        }
      } else {
        baseResult.data = jData
      }
    }
  }
  Pair(it, baseResult)
}

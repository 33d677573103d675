/*
 * Turns a raw meditation detail response into a loosely typed result, paired with it.getEmpty() of
 * the input. Code and message are copied when present. Data becomes a MeditationDetailBean, a list
 * of them, an empty list, or the raw data string when object parsing returns null.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object PlayByRouteMeditationParser: Function1<String, Pair<String, BaseResult<Any>>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val beanTemp = BaseResult<Any>()
      // Input that is empty or does not start with a brace skips parsing and yields a fresh
      // BaseResult with nothing set.
      if (it.isNotEmpty() && it.startsWith("{")) {
        val jo = JSONObject(it)
        if (jo.has("code")) {
          beanTemp.code = jo.getString("code")
        }
        if (jo.has("message")) {
          beanTemp.message = jo.getString("message")
        }
        if (jo.has("data")) {
          val joData = jo.getString("data")
          if (MeditationDetailBean::class.java == String::class.java) {
            beanTemp.data = joData
          } else if (joData.startsWith("[") && joData.endsWith("]")) {
            val list = joData.jsonToArrayList(MeditationDetailBean::class.java)
            if (list?.isNotEmpty() == true) {
              beanTemp.data = list
            } else {
              beanTemp.data = ArrayList<Any>()
            }
          } else {
            val parsed = joData.fromJson(MeditationDetailBean::class.java)
            if (parsed != null) {
              beanTemp.data = parsed
            } else {
              beanTemp.data = joData
            }
          }
        }
      }
      Pair(it.getEmpty(), beanTemp)
    } catch (e: Error) {
      LogUtils.loge(e, "请求出错")
      Pair(it.getEmpty(), BaseResult<Any>())
    }
  }
}

/*
 * Parses a raw VIP user response string into a BaseResult whose data type varies with the JSON
 * shape. It is paired with it.getEmpty() of the input. Code and message are taken only when their
 * keys exist.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object PlayByRouteVipParser: Function1<String, Pair<String, BaseResult<Any>>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val beanTemp = BaseResult<Any>()
      if (it.isNotEmpty() && it.startsWith("{")) {
        val jo = JSONObject(it)
        if (jo.has("code")) {
          beanTemp.code = jo.getString("code")
        }
        if (jo.has("message")) {
          beanTemp.message = jo.getString("message")
        }
        if (jo.has("data")) {
          // Android's getString coerces a nested object or array to its JSON text, which is then
          // parsed again below by shape.
          val joData = jo.getString("data")
          if (VipUserBean::class.java == String::class.java) {
            beanTemp.data = joData
          } else if (joData.startsWith("[") && joData.endsWith("]")) {
            // An array whose parse gives null or no items falls back to an empty ArrayList.
            val list = joData.jsonToArrayList(VipUserBean::class.java)
            if (list?.isNotEmpty() == true) {
              beanTemp.data = list
            } else {
              beanTemp.data = ArrayList<Any>()
            }
          } else {
            // When fromJson gives null for a non-array value, the raw data string is kept instead.
            val parsed = joData.fromJson(VipUserBean::class.java)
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

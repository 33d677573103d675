package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Turns response text into a pair of it.getEmpty() and a BaseResult; empty or non-object input
 * yields a default BaseResult.
 */
object LoginByWechatParser : Function1<String, Pair<String, BaseResult<Any>>> {
  override fun invoke(it: String): Pair<String, BaseResult<Any>> {
    return try {
      val t = BaseResult<Any>()
      if (it.isNotEmpty()) {
        if (it.startsWith("{")) {
          val o = JSONObject(it)
          // Each field is copied only if present, so absent keys keep BaseResult defaults.
          if (o.has("code")) {
            t.code = o.getString("code")
          }
          if (o.has("message")) {
            t.message = o.getString("message")
          }
          if (o.has("data")) {
            val data = o.getString("data")
            // This comparison is always true, so "data" is kept as the text getString returns.
            if (String::class.java == String::class.java) {
              t.data = data
            } else {
              if (data.startsWith("[") && data.endsWith("]")) {
                val a = data.jsonToArrayList(String::class.java)
                if (a.isNullOrEmpty()) {
                  t.data = ArrayList<Any>()
                } else {
                  t.data = a
                }
              } else {
                val r = data.fromJson(String::class.java)
                if (r == null) {
                  t.data = data
                } else {
                  t.data = r
                }
              }
            }
          }
        }
      }
      it.getEmpty() to t
    } catch (e: Error) {
      LogUtils.loge(e, "请求出错")
      it.getEmpty() to BaseResult<Any>()
    }
  }
}

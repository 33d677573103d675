/*
 * Turns raw response text into getEmpty of that text paired with a BaseResult filled from a
 * top-level JSON object, reading data as ARouterBean. The helpers resolve through
 * PresenterUtils.run, and an Error while parsing is logged, after which an empty BaseResult is
 * paired instead.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw response into a BaseResult; "data" becomes a list when it looks like a JSON array, else a single object or the raw string.
internal object PopRouterParser: Function1<String, Pair<String, BaseResult<Any?>>> {
  override operator fun invoke(it: String): Pair<String, BaseResult<Any?>> {
    PresenterUtils.run {
      try {
        val resultData = BaseResult<Any?>()
        if(!it.isEmpty() && it.startsWith("{")){
          val json = JSONObject(it)
          // An absent key leaves its field unassigned, so input holding only a data key gives a
          // result without code or message.
          if(json.has("code"))
            resultData.code = json.getString("code")
          if(json.has("message"))
            resultData.message = json.getString("message")
          if(json.has("data")){
            val dataString = json.getString("data")
            resultData.data =  if(String::class.java == ARouterBean::class.java){
                dataString
              } else if(dataString.startsWith("[") && dataString.endsWith("]")) {
                // Only text framed by '[' and ']' is read as a list; a null or empty conversion
                // still yields a non-null empty list.
                dataString.jsonToArrayList(ARouterBean::class.java)?.let {
                  if(it.isNotEmpty()) it else null
                } ?: arrayListOf<ARouterBean>()
              } else {
                dataString.fromJson(ARouterBean::class.java) ?: dataString
              }
          }
        }
        return getEmpty(it) to resultData
      } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
      }
      return getEmpty(it) to BaseResult<Any?>()
    }
  }
}

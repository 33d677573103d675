/*
 * Parses a raw response string the same way as PresenterChatGetOrderInfo2InvokeAsyncErrorDefault1,
 * yielding a pair of getEmpty applied to the string and a BaseResult<Any>. Unlike that version, it
 * returns directly from inside try instead of through a local. Input that is empty or does not
 * start with "{" skips parsing and gives a BaseResult with nothing set.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterChatGetOrderInfo2InvokeAsyncErrorDefault13 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            var baseResult = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    baseResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                // When the data key is absent, code and message are still returned with data left
                // unset.
                if (json.has("data")) {
                    val dataKey = json.getString("data")
                    if (DayBean::class.java.equals(String::class.java)) {
                        baseResult.data = dataKey
                    } else {
                        // A JSON array becomes a list, anything else a single bean or the raw string
                        if (dataKey.startsWith("[") && dataKey.endsWith("]")) {
                            val data = jsonToArrayList<DayBean>(dataKey, DayBean::class.java)
                            // A null or empty list is replaced by a new empty ArrayList, so
                            // callers see an empty list rather than null; both array cases return
                            // here.
                            if (data.isNullOrEmpty()) {
                                baseResult.data = ArrayList<DayBean>()
                                return Pair(getEmpty(it), baseResult)
                            } else {
                                baseResult.data = data
                                return Pair(getEmpty(it), baseResult)
                            }
                        } else {
                            // An object payload becomes a DayBean when fromJson produces one;
                            // otherwise the raw data text is stored as data.
                            baseResult.data = fromJson(dataKey, DayBean::class.java) ?: dataKey
                        }
                    }
                }
            }
            return Pair(getEmpty(it), baseResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

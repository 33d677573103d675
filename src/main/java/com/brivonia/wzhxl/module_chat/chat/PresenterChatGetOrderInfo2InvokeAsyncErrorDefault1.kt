/*
 * Turns a raw response string into a pair made of getEmpty applied to that string and a
 * BaseResult<Any> filled from the JSON code, message and data fields. Only text that is non-empty
 * and starts with "{" is parsed; anything else yields a BaseResult with nothing set. A data array
 * becomes a list of DayBean. Other data becomes a DayBean, or the raw data text when that
 * conversion gives null. PresenterChatGetOrderInfo2InvokeAsyncErrorDefault11 later keeps data only
 * when it is a DayBean.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.DayBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterChatGetOrderInfo2InvokeAsyncErrorDefault1 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val pair = try {
            val baseResult = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    baseResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                if (json.has("data")) {
                    val dataKey = json.getString("data")
                    if (DayBean::class.java == String::class.java) {
                        baseResult.data = dataKey
                    } else {
                        // A JSON array becomes a list, anything else a single bean or the raw string
                        if (dataKey.startsWith("[")
                            && dataKey.endsWith("]")) {
                            val data = jsonToArrayList(
                                dataKey,
                                DayBean::class.java
                            )
                            // For example, {"code":"1","data":[]} gives code "1", no message and a
                            // new empty ArrayList, and it returns here without reaching the final
                            // pair.
                            if (data.isNullOrEmpty()) {
                                baseResult.data = ArrayList<DayBean>()
                                return Pair(getEmpty(it), baseResult)
                            } else {
                                baseResult.data = data
                                return Pair(getEmpty(it), baseResult)
                            }
                        } else {
                            // The ?: keeps the raw data text when fromJson returns null, so once
                            // the data key is present, data is never left unset in this branch.
                            baseResult.data = fromJson(
                                dataKey,
                                DayBean::class.java
                            ) ?: dataKey
                        }
                    }
                }
            }
            Pair(getEmpty(it), baseResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
        return pair
    }
}

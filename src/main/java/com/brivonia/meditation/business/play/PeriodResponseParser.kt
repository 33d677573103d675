package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses the finish-period response into a code/message/data result. */
internal object PeriodResponseParser : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        try {
            val result: BaseResult<Any?> = BaseResult()
            // An empty body gives an empty result rather than an error.
            if (it.isNotEmpty()) {
                // Only a body that starts with "{" is parsed. A leading space or an array body
                // also gives an empty result.
                if (it.startsWith("{")) {
                    val obj = JSONObject(it)
                    if (obj.has("code")) result.code = obj.getString("code")
                    if (obj.has("message")) result.message = obj.getString("message")
                    if (obj.has("data")) {
                        // getString returns nested objects or arrays as their JSON text.
                        val part = obj.getString("data")
                        if (String::class.java == String::class.java) {
                            // The condition always holds, so data is always the raw "data" text.
                            result.data = part
                        } else {
                            if (part.startsWith("[") && part.endsWith("]")) {
                                val list = jsonToArrayList(part, String::class.java)
                                if (list.isNullOrEmpty()) result.data = arrayListOf<Any>()
                                else result.data = list
                            } else {
                                val data = part.fromJson(String::class.java)
                                if (data != null) result.data = data else result.data = part
                            }
                        }
                    }
                }
            }
            return it.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // On failure the caller still gets a pair, with an empty result.
            return it.getEmpty() to BaseResult<Any?>()
        }
    }
}

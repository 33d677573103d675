/*
 * Turns a raw finish-period response body into a pair of text and a BaseResult holding the body's
 * code, message and data fields. PeriodResponseParser reads only bodies starting with "{" and
 * keeps data as a string. If an Error is thrown, it logs it and returns an empty result paired
 * with it.getEmpty(). PeriodParserInline reads any non-empty body, pairs the result with the
 * unchanged body, and turns a bracketed data value into a PeriodMeditionBean list. Both leave
 * fields missing from the JSON at BaseResult's defaults.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import com.melrenia.des.common.model.PeriodMeditionBean

/** Parses the finish-period response into a code/message/data result. */
internal object PeriodResponseParser : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        try {
            val result: BaseResult<Any?> = BaseResult()
            if (it.isNotEmpty()) {
                // A body that is not a JSON object, such as "[...]" or plain text, skips parsing
                // and yields a default result instead of throwing.
                if (it.startsWith("{")) {
                    val obj = JSONObject(it)
                    if (obj.has("code")) result.code = obj.getString("code")
                    if (obj.has("message")) result.message = obj.getString("message")
                    if (obj.has("data")) {
                        val part = obj.getString("data")
                        if (String::class.java == String::class.java) {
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
            return it.getEmpty() to BaseResult<Any?>()
        }
    }
}

/**
 * There is no try block here, so a non-empty body that is not a JSON object makes JSONObject throw
 * to the caller.
 */
object PeriodParserInline : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                baseResult.code = json.getString("code")
            }
            if (json.has("message")) {
                baseResult.message = json.getString("message")
            }
            if (json.has("data")) {
                val data = json.getString("data")
                // A JSON array is turned into a list, anything else is kept as the raw string
                if (data.startsWith("[")) {
                    // For example "[{...}]" passes and is parsed as a list, while "[abc" fails
                    // this test and is kept as text.
                    if (data.endsWith("]")) {
                        val rs = data.jsonToArrayList(PeriodMeditionBean::class.java)
                        // An empty or null list is stored as an empty list, so a bracketed data
                        // value never leaves data null.
                        if (rs.isNullOrEmpty()) {
                            baseResult.data = ArrayList<PeriodMeditionBean>()
                        } else {
                            baseResult.data = rs
                        }
                    } else {
                        baseResult.data = data
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        return Pair(it, baseResult)
    }

}

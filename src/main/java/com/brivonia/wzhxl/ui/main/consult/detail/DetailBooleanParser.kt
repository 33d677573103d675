/*
 * Parses a response body into a pair of the body, passed through getEmpty, and an untyped
 * BaseResult whose code, message and data come from the JSON object's fields. Data becomes a list
 * when its text looks like a JSON array, otherwise a Boolean if fromJson decodes one, otherwise
 * the raw text. The pair then goes to DetailBooleanMapper in PeriodDetailMapper's chain.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal object DetailBooleanParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // An empty body or one that is not a JSON object, including the "" substituted
            // upstream by onErrorReturnItem, skips parsing and gives a result with no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val dataJson = json.getString("data")
                    if (Boolean::class == String::class) {
                        result.data = dataJson
                    } else {
                        // For example "[true,false]" goes through jsonToArrayList, and an empty or
                        // null list is replaced with a new empty ArrayList so data is not null
                        // here.
                        if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                            val listData = dataJson.jsonToArrayList(Boolean::class.javaObjectType)
                            result.data = if (listData.isNullOrEmpty()) {
                                ArrayList<Boolean>()
                            } else {
                                listData
                            }
                        } else {
                            // When fromJson returns null, the raw text is kept as data, which
                            // DetailBooleanMapper later drops as not Boolean.
                            val opt = dataJson.fromJson(Boolean::class.javaObjectType)
                            if (opt != null) {
                                result.data = opt
                            } else {
                                result.data = dataJson
                            }
                        }
                    }


                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            // An Error thrown while parsing is logged, and the body is paired with a fresh, empty
            // BaseResult.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

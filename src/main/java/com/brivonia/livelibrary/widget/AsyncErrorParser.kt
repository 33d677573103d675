/*
 * Turns a raw response string into a pair of that string, passed through getEmpty, and a
 * BaseResult filled from its top-level JSON fields. The pair has the input type that
 * AsyncErrorHandler and AsyncErrorResultMapper take.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal object AsyncErrorParser : Lambda<Pair<String, BaseResult<Any>>>(1),
    Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            Pair(
                getEmpty(it),
                BaseResult<Any>().apply {
                    // Empty input, or input not starting with "{" such as "[1]" or plain text,
                    // leaves code, message and data at their defaults.
                    if (it.isNotEmpty() && it.startsWith("{")) {
                        val jsonObject = JSONObject(it)
                        // Each key is optional, and a missing key leaves that field untouched, so
                        // {"code":"500"} sets only code.
                        if (jsonObject.has("code")) {
                            code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            // Android's JSONObject.getString coerces a nested object or array to
                            // its JSON text, so data can hold text like "{"id":1}".
                            val dataJson = jsonObject.getString("data")
                            if (String::class == String::class) {
                                data = dataJson
                            } else if (dataJson.startsWith("[") &&
                                dataJson.endsWith("]")
                            ) {
                                val arrayList = dataJson.jsonToArrayList(String::class.java)
                                if (arrayList == null || arrayList.isEmpty()) {
                                    data = ArrayList<Any>()
                                } else {
                                    data = arrayList
                                }
                            } else {
                                val datas = dataJson.fromJson(String::class.java)
                                if (datas != null) {
                                    data = datas
                                } else {
                                    data = dataJson
                                }
                            }
                        }
                    }
                }
            )
        } catch (e: Error) {
            // If an Error is thrown while parsing, it is logged and the caller still gets a pair,
            // this time with a BaseResult whose fields are unset.
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

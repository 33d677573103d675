/*
 * Parses a raw read response into a pair of getEmpty(raw) and an untyped BaseResult, filling in
 * the optional code, message and data fields of a JSON object. Data becomes an AgreetBean list for
 * a bracketed array, a single AgreetBean when fromJson succeeds, or else the raw data string.
 * Input that is empty or does not start with "{" yields a fresh BaseResult with nothing assigned.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将接口返回的JSON字符串解析为BaseResult
 */
object AgreementReadParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result: BaseResult<Any> = BaseResult()
            if (it.isNotEmpty()) {
                if (it.startsWith("{")) {
                    val json = JSONObject(it)
                    if (json.has("code")) {
                        result.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        result.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        val data = json.getString("data")
                        if (AgreetBean::class.java == String::class.java) {
                            result.data = data
                        } else {
                            // For example, data "[{...}]" becomes a list. If the array is empty or
                            // cannot be parsed, an empty ArrayList is stored, and the early return
                            // skips the single-object parse.
                            if (data.startsWith("[")) {
                                if (data.endsWith("]")) {
                                    val lstResutl = jsonToArrayList(data, AgreetBean::class.java)
                                    if (lstResutl != null && !lstResutl.isEmpty()) {
                                        result.data = lstResutl
                                    } else {
                                        result.data = ArrayList<AgreetBean>()
                                    }
                                    return@invoke getEmpty(it) to result
                                }
                            }
                            // Objects and strings that start with "[" but do not end with "]"
                            // reach this point. When fromJson gives null, the raw data string is
                            // kept as the data.
                            val ok = fromJson(data, AgreetBean::class.java)
                            if (ok != null) {
                                result.data = ok
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            getEmpty(it) to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            getEmpty(it) to BaseResult()
        }
    }
}

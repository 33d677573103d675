/*
 * Parses raw response text into a pair of it.getEmpty() and a BaseResult<Any>, reading code,
 * message and data from a JSON object. Text that is empty or not an object keeps the result at its
 * default fields.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ChangeBindMobileParser
    : Function1<@JvmSuppressWildcards String, Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>>> {

    override fun invoke(it: @JvmSuppressWildcards String): Pair<@JvmSuppressWildcards String, BaseResult<@JvmSuppressWildcards Any>> {
        return try {
            val result = BaseResult<Any>()
            // Only text starting with "{" is parsed; for example "ok" or "[1]" yields a result
            // with no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val obj = JSONObject(it)
                // Each key is checked first, so an absent key leaves that field at its default
                // instead of making getString throw.
                if (obj.has("code")) {
                    result.code = obj.getString("code")
                }
                if (obj.has("message")) {
                    result.message = obj.getString("message")
                }
                if (obj.has("data")) {
                    // getString reads the value as text, so a nested object or array arrives as
                    // its JSON string form.
                    val dataStr = obj.getString("data")
                    // 内联后的目标数据类型即为 String，此判断恒成立
                    if (String::class == String::class) {
                        // As a result, whenever the data key exists, result.data holds that raw
                        // string.
                        result.data = dataStr
                    } else {
                        if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                            val list = dataStr.jsonToArrayList(String::class.java)
                            if (list != null && list.isNotEmpty()) {
                                result.data = list
                            } else {
                                result.data = ArrayList<String>()
                            }
                        } else {
                            val dataClass = dataStr.fromJson(String::class.java)
                            if (dataClass != null) {
                                result.data = dataClass
                            } else {
                                result.data = dataStr
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }

}

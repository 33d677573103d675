/*
 * Converts the server's response text into a pair of getEmpty applied to that text and a
 * BaseResult filled with the top-level JSON object's code, message and data. Text that is empty or
 * does not begin with "{" yields a BaseResult with nothing set. The pair type matches what
 * ChangeNameErrorHandle and ChangeNameToResult take.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 任务：将服务器字符串转换为统一结构
 */
object ChangeNameParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // For example, "" or "[1]" are not parsed and give the default result.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    // getString turns non-string values into text, so a numeric code 1 becomes
                    // "1".
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // A nested object or array under "data" comes back as its JSON text.
                    val data = json.getString("data")
                    // 目标类型为String时直接使用原始字符串
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, String::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<String>()
                        }
                    } else {
                        result.data = fromJson(data, String::class.java) ?: data
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

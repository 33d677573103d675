/*
 * Reads code, message and data from a response string. It pairs the result with the input string
 * itself rather than with getEmpty of it, and any data that is not an array is stored as text
 * without bean parsing.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.PKDetailBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

// PK 详情 Mapper：将 JSON 字符串解析为 BaseResult<Any?>，并在数据为方括号数组时转换为 List<PKDetailBean>
object PkDetailParser : Function<String, Pair<String, BaseResult<Any?>>> {
    fun parseResult(jsonStr: String): Pair<String, BaseResult<Any?>> {
        val baseResult = BaseResult<Any?>()
        // Empty input leaves the result at its defaults; malformed text makes the JSONObject
        // constructor throw JSONException out of apply.
        if (jsonStr.isNotEmpty()) {
            val mResult = JSONObject(jsonStr)

            if (mResult.has("code")) {
                baseResult.code = mResult.getString("code")
            }
            if (mResult.has("message")) {
                baseResult.message = mResult.getString("message")
            }
            if (mResult.has("data")) {
                val data = mResult.getString("data")
                if (data.startsWith("[") && data.endsWith("]")) {
                    val lists = jsonToArrayList(data, PKDetailBean::class.java)
                    // For example, "[]" or a null parse yields a new empty PKDetailBean list
                    // rather than null.
                    baseResult.data = if (lists.isNullOrEmpty()) mutableListOf<PKDetailBean>() else lists
                } else {
                    baseResult.data = data
                }
            }
        }
        // 返回的第一个元素为原始 jsonStr
        return Pair(jsonStr, baseResult)
    }

    override fun apply(t: String): Pair<String, BaseResult<Any?>> {
        return parseResult(t)
    }
}

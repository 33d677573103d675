/*
 * Parses a raw JSON response into a label and a loosely typed BaseResult, filling code, message
 * and data only from keys that are present. Data becomes a list of QuestionDetailBean for a
 * bracketed array, or a single bean otherwise. If the bean parse returns null, the raw string is
 * kept as data. Every return path labels the result with getEmpty applied to the input.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object QuestionDetailParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty input, or input that does not open with a brace, returns the empty result
            // without any JSON parsing.
            if (it.isEmpty() || !it.startsWith("{")) return Pair(getEmpty(it), result)

            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Compares two fixed class literals, so which branch runs does not depend on the
                // response.
                if (QuestionDetailBean::class.java == String::class.java) {
                    //String类型原样返回
                    result.data = data
                } else {
                    //下面部分是String->Any转换
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val resultList = data.jsonToArrayList(QuestionDetailBean::class.java)
                        // A null or empty list parse is stored as a fresh empty list, so data is
                        // never null on this path.
                        result.data = if (resultList != null && resultList.size > 0) {
                            resultList
                        } else {
                            arrayListOf()
                        }
                    } else {
                        result.data = data.fromJson(QuestionDetailBean::class.java) ?: data
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }
}

/*
 * Parses a response body into a BaseResult of code, message and data, and returns it beside the
 * raw json. Data that looks like an array becomes a list of TopicChildBean, and any other data is
 * kept as text.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object AsyncParseJson :
    (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        val result = BaseResult<Any?>()
        // Empty input skips parsing and yields a BaseResult with nothing set. Non-empty input that
        // is not a JSON object makes the JSONObject constructor throw, since nothing here catches
        // it.
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            if (jsonObject.has("code"))
                result.code = jsonObject.getString("code")
            if (jsonObject.has("message"))
                result.message = jsonObject.getString("message")
            if (jsonObject.has("data")) {
                val dataStr = jsonObject.getString("data")
                // A value must both start with [ and end with ] to be read as a list; for example
                // "[1" stays the text "[1".
                if (dataStr.startsWith("["))
                    if (dataStr.endsWith("]")) {
                        //数组格式
                        val list = dataStr.jsonToArrayList(TopicChildBean::class.java)
                        // A null or empty list becomes a new empty ArrayList, so data is never
                        // null once a data key holds an array.
                        result.data = if (list != null && list.isNotEmpty()) list else ArrayList<TopicChildBean>()
                    } else
                        result.data = dataStr
                else
                    result.data = dataStr
            }
        }
        return Pair(json, result)
    }
}

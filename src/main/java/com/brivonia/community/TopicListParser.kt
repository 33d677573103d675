/*
 * Parses a topic-list response into the unchanged response text and a BaseResult whose data is a
 * TopicBean list, an empty list or the raw data text. An empty response yields a blank BaseResult.
 * There is no '{' prefix check and no catch here, so text that is not a JSON object throws from
 * the JSONObject constructor.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object TopicListParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(response: String): Pair<String, BaseResult<Any>> {
        var baseResult: BaseResult<Any> = BaseResult()
        if (response.isNotEmpty()) {
            val respObject = JSONObject(response)
            if (respObject.has("code")) {
                baseResult.code = respObject.getString("code")
            }
            if (respObject.has("message")) {
                baseResult.message = respObject.getString("message")
            }
            if (respObject.has("data")) {
                val dataStr = respObject.getString("data")
                // Only text that both starts with '[' and ends with ']' is parsed as a list; for
                // example "[1" or an object string is kept as a plain String.
                if (dataStr.startsWith("[")) {
                    if (dataStr.endsWith("]")) {
                        val arrayList = jsonToArrayList(dataStr, TopicBean::class.java)
                        // A null or empty parse becomes a new empty ArrayList.
                        if (arrayList == null || arrayList.isEmpty()) {
                            baseResult.data = ArrayList<Any>()
                        } else {
                            baseResult.data = arrayList as Any
                        }
                    } else {
                        baseResult.data = dataStr as Any
                    }
                } else {
                    baseResult.data = dataStr as Any
                }
            }
        }
        return Pair(response, baseResult)
    }

}

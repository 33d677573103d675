/*
 * Parses the raw task-list response into a pair of the original string and a loosely typed
 * BaseResult. It copies code, message and data only when each key is present.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object TaskListJsonParser :
    (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        try {
            // An empty body yields a result with no fields set instead of a JSON parse error.
            if (it.isEmpty()) {
                return Pair(it, baseResult)
            }
            // Malformed JSON throws here, and the catch rethrows it unchanged, so the Observable
            // errors.
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                // getString returns a nested array or object as its JSON text, which the bracket
                // checks below inspect.
                val data = jsonObject.getString("data")
                // Only text that both starts with [ and ends with ] is parsed as a TaskListBean
                // list, and a null or empty parse becomes an empty ArrayList. Anything else stays
                // a String, which TaskListResultMapper later drops.
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val dataList = data.jsonToArrayList(TaskListBean::class.java)
                        if (dataList.isNullOrEmpty()) {
                            baseResult.data = ArrayList<TaskListBean>()
                        } else {
                            baseResult.data = dataList
                        }
                    } else {
                        baseResult.data = data
                    }
                } else {
                    baseResult.data = data
                }
            }
            return Pair(it, baseResult)
        } catch (error: Exception) {
            throw error
        }
    }
}

/*
 * Builds a pair of the input string and a generic result taken from its JSON code, message and
 * data keys; an empty string gives a result with nothing set.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw response; data becomes a task list or the raw string.
val TaskListAsyncListErrorParser2 = {it:String->
    val result = BaseResult<Any>()
    if (!it.isEmpty()) {
        // Malformed or non-object JSON makes this constructor throw, and nothing here catches it.
        val jsonObject = JSONObject(it)
        if (jsonObject.has("code")) {
            result.code = jsonObject.getString("code")
        }
        if (jsonObject.has("message")) {
            result.message = jsonObject.getString("message")
        }
        if (jsonObject.has("data")) {
            val data = jsonObject.getString("data")
            // A "[...]" string is parsed into task beans and falls back to an empty list on a null
            // or empty parse; other strings are kept raw.
            if (data.startsWith("[")) {
                if (data.endsWith("]")) {
                    val parseList = data.jsonToArrayList<TaskListBean>(TaskListBean::class.java)
                    if (parseList != null && parseList.isNotEmpty()) {
                        result.data = parseList
                    } else {
                        result.data = ArrayList<TaskListBean>()
                    }
                } else {
                    result.data = data
                }
            } else {
                result.data = data
            }
        }

    }

    it to result

}

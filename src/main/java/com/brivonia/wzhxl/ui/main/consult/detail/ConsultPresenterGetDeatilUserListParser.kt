/*
 * Parses a raw user-list response into a pair of the unchanged input and a BaseResult. Its data is
 * a TaskUserInfoBean list, an empty list, or the raw data text.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.TaskUserInfoBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object ConsultPresenterGetDeatilUserListParser: (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        do {
            // Only empty input stops early; there is no brace check or try, so non-JSON text makes
            // JSONObject throw to the caller.
            if (it.isEmpty()) break
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val responseData = json.getString("data")
                // Data must both start with [ and end with ] to be parsed; otherwise the raw text
                // is kept.
                if (!responseData.startsWith("[")) {
                    result.data = responseData
                    break
                }
                if (!responseData.endsWith("]")) {
                    result.data = responseData
                    break
                }
                val list = responseData.jsonToArrayList(TaskUserInfoBean::class.java)
                if (list != null && list.isNotEmpty()) {
                    result.data = list
                    break
                }
                // An empty or unparsable array still yields an empty list rather than null.
                result.data = ArrayList<TaskUserInfoBean>()
            }
        } while (false)
        // The first element is the input itself, not getEmpty of it.
        return Pair(it, result)
    }
}

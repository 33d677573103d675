/*
 * Turns raw response text into a pair of that text and a BaseResult. Code, message and data are
 * each read only when their key is present. Data that is wrapped in square brackets becomes a list
 * of course items, and any other data stays a string.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.CourseItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object CoursesResponseParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(result: String): Pair<String, BaseResult<Any>> {
        var baseResult = BaseResult<Any>()
        // Empty text skips parsing and returns a result with default fields.
        if (result.isNotEmpty()) {
            val json = JSONObject(result)
            if (json.has("code")) {
                baseResult.code = json.getString("code")
            }
            if (json.has("message")) {
                baseResult.message = json.getString("message")
            }
            if (json.has("data")) {
                val data = json.getString("data")
                // A bracketed array that parses to null or to no items becomes an empty ArrayList.
                baseResult.data = if (data.startsWith("[") && data.endsWith("]")) {
                    val list = data.jsonToArrayList(CourseItemBean::class.java)
                    if (list.isNullOrEmpty()) {
                        arrayListOf<CourseItemBean>()
                    } else {
                        list
                    }
                } else {
                    data
                }
            }
        }
        return Pair(result, baseResult)
    }
}

/*
 * Parses a JSON response string into a BaseResult and returns it paired with the unchanged input
 * string. Data is a RecordCourseBean list when the data text is bracketed, or the raw data text
 * otherwise. Absent keys leave fields at their defaults.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.RecordCourseBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * 录制解析
 */
object RecordCourseParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(s: String): Pair<String, BaseResult<Any>> {
        //请求数据转换
        val baseResult = BaseResult<Any>()
        if (s.isNotEmpty()) {
            val jsonObject = JSONObject(s)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // An empty or null parsed list, as from "[]", is replaced by a new empty
                // ArrayList.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val dataList =
                        data.jsonToArrayList(RecordCourseBean::class.java)
                    if (dataList == null || dataList.isEmpty()) {
                        baseResult.data = ArrayList<Any>()
                    } else {
                        baseResult.data = dataList
                    }
                } else {
                    // Non-array data, such as an object, stays as its raw JSON text.
                    baseResult.data = data
                }
            }
        }
        return Pair(s, baseResult)
    }
}

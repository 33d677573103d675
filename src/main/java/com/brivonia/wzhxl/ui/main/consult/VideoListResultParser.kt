/*
 * Parses a response body into a BaseResult, copying code and message when they are present, and
 * returns it paired with the unchanged input string. Empty input yields an empty BaseResult.
 * Malformed JSON makes JSONObject throw JSONException.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.brivonia.wzhxl.model.PracticeVideoBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * downloadCoolVideo 中将接口返回的 JSON（`code`、`message`、`data`）解析为
 * `Pair<String, BaseResult<Object>>`；`data` 为数组时解析为 [PracticeVideoBean] 列表。
 */
object VideoListResultParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        val bean = BaseResult<Any?>()
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            if (jsonObject.has("code")) {
                bean.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                bean.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Only text wrapped in square brackets is parsed as a PracticeVideoBean list;
                // anything else, such as an object, stays a raw string.
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val array = jsonToArrayList(
                            data,
                            PracticeVideoBean::class.java,
                        )
                        // A null or empty parse becomes a new empty list, so data is never null on
                        // this branch.
                        bean.data = if (array.isNullOrEmpty()) ArrayList<PracticeVideoBean>() else array
                    } else {
                        bean.data = data
                    }
                } else {
                    bean.data = data
                }
            }
        }
        return json to bean
    }
}

/*
 * Parses a response body the same way for LiveinfoBean data and pairs the result with getEmpty
 * applied to the body. Code, message and data are each read only when their key is present, so a
 * missing key leaves that field at its default. Input that is not valid JSON throws from the
 * JSONObject constructor.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

private val RecommendPresenterLiveInfoParser: Function<String, Pair<String, BaseResult<Any?>>> =
    Function {
        val result = BaseResult<Any?>()
        if (it.isNotEmpty()) {
            val obj = JSONObject(it)
            if (obj.has("code")) {
                result.code = obj.getString("code")
            }
            if (obj.has("message")) {
                result.message = obj.getString("message")

            }
            if (obj.has("data")) {
                val dataStr: String = obj.getString("data")
                if (LiveinfoBean::class.java == String::class.java) {
                    result.data = dataStr
                } else {
                    // For example, "[{...}]" goes to the list path, and "[]" or a failed list
                    // parse becomes an empty ArrayList.
                    if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                        val listData = jsonToArrayList(dataStr, LiveinfoBean::class.java)
                        if (listData == null || listData.isEmpty()) {
                            result.data = ArrayList<Any?>()
                        } else {
                            result.data = listData
                        }
                    } else {
                        // Object-shaped text that fromJson cannot turn into a LiveinfoBean is kept
                        // as the raw data string.
                        val data = fromJson(dataStr, LiveinfoBean::class.java)
                        if (data != null) {
                            result.data = data
                        } else {
                            result.data = dataStr
                        }
                    }
                }
            }
        }

        Pair(getEmpty(it), result)
    }

/*
 * Turns a JSON response body into a pair: a string from getEmpty on the body, and a result with
 * the top-level code, message and data decoded as DailyAudioDetailBean. An empty body skips
 * parsing, and the result then has nothing set. Malformed JSON makes the JSONObject constructor
 * throw, and that error fails the stream using this function.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.DailyAudioDetailBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

private val RecommendPresenterDailyAudioParser: Function<String, Pair<String, BaseResult<Any?>>> =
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
                if (DailyAudioDetailBean::class.java == String::class.java) {
                    result.data = dataStr
                } else {
                    // Data text in brackets is read as an array, and a null or empty list becomes
                    // a new empty ArrayList rather than null.
                    if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                        val listData = jsonToArrayList(dataStr, DailyAudioDetailBean::class.java)
                        if (listData == null || listData.isEmpty()) {
                            result.data = ArrayList<Any?>()
                        } else {
                            result.data = listData
                        }
                    } else {
                        // Any other data text is tried as one object, and if that gives null the
                        // raw text is kept as the data.
                        val data = fromJson(dataStr, DailyAudioDetailBean::class.java)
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

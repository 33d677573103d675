/*
 * Reads the JSON envelope fields code, message and data from a response body into a new
 * BaseResult<Any>. It returns that result paired with the body after getEmpty. This pair has the
 * input type that RecommendAudiosMapResult and RecommendAudiosErrorHandle take. Each envelope
 * field is set only when its key is present, so missing keys leave BaseResult's defaults.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.BookRecomBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

// Turns the raw response body into a BaseResult whose data is a list, a bean or the raw string.
internal object RecommendAudiosParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result: BaseResult<Any> = BaseResult()
            result.apply {
                // An empty body, or one that does not start with "{" such as a JSON array or plain
                // text, yields a result with no fields set.
                if (it.isNotEmpty()) {
                    if (it.startsWith("{")) {
                        val jsonObject = JSONObject(it)
                        if (jsonObject.has("code")) {
                            this.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            this.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            // getString is used even for nested values, so a nested object or
                            // array arrives as its JSON text and is parsed again below.
                            val data = jsonObject.getString("data")
                            if (BookRecomBean::class.java == String::class.java) {
                                this.data = data
                            } else {
                                // Text wrapped in square brackets is parsed as a list of beans. A
                                // null or empty list from jsonToArrayList becomes an empty
                                // ArrayList, so "[]" gives an empty list rather than null.
                                if (data.startsWith("[") && data.endsWith("]")) {
                                    val dataT = data.jsonToArrayList(BookRecomBean::class.java)
                                    if (dataT == null || dataT.isEmpty()) {
                                        this.data = arrayListOf<BookRecomBean>()
                                    } else {
                                        this.data = dataT
                                    }
                                } else {
                                    // Otherwise a single bean is tried. If fromJson returns null,
                                    // the raw data string is kept instead, so readers must check
                                    // the type of data.
                                    val dataT = data.fromJson(BookRecomBean::class.java)
                                    if (dataT != null) {
                                        this.data = dataT
                                    } else {
                                        this.data = data
                                    }
                                }
                            }
                        }
                    }
                }
            }
            it.getEmpty() to result
        } catch (e: Error) {
            // On an Error, the failure is logged and the body is still returned, paired with a
            // fresh BaseResult that has no fields set.
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult()
        }
    }
}

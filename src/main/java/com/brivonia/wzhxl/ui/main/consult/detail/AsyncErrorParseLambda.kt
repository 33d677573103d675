/*
 * Reads code, message and data from the response text; the text of the data field decides whether
 * the data becomes a list, a bean or a string. The result is paired with whatever getEmpty gives
 * for the input.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.StageDetailBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses a raw JSON response into a [BaseResult] whose data is a [StageDetailBean],
 * a list of them, or the raw data string when it cannot be parsed.
 */
object AsyncErrorParseLambda : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val parse = BaseResult<Any>()
            when {
                // Text that is empty or has no opening brace skips parsing, and the result keeps
                // no fields set.
                it.isNotEmpty() && it.contains("{") -> {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        parse.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        parse.message = jsonObject.getString("message")
                    }

                    if (jsonObject.has("data")) {
                        val data = jsonObject.getString("data")
                        val clazz: Class<StageDetailBean> = StageDetailBean::class.java
                        if (clazz == String::class.java) {
                            parse.data = data
                        } else {
                            // A data value like "[{...}]" is read as a list; a null or empty list
                            // becomes an empty ArrayList, so data is never null on this path.
                            if (data.contains("[") && data.endsWith("]")) {
                                val array =
                                    jsonToArrayList(data, clazz)
                                if (array != null && array.isNotEmpty()) {
                                    parse.data = array
                                } else {
                                    parse.data = arrayListOf<Any>()
                                }
                            } else {
                                val model = fromJson(data, clazz)
                                // If fromJson returns null, the raw data text is kept, so data may
                                // be a String rather than a bean.
                                parse.data = model ?: data
                            }
                        }
                    }
                }
            }
            // Both return paths produce a pair, so the map steps that follow always receive a
            // value.
            return it.getEmpty() to parse
        } catch (e1: Error) {
            LogUtils.loge(e1, "请求出错")
            return it.getEmpty() to BaseResult<Any>()
        }
    }
}

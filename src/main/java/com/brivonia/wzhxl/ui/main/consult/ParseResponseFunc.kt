/*
 * Parses a response body into a pair of the text, passed through getEmpty, and a BaseResult<Any>
 * filled from the JSON fields code, message and data. The shape of data decides its type: an array
 * becomes a list of VideoPlayDetailBean, anything else becomes a bean, or the raw string when bean
 * parsing gives null.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

val ParseResponseFunc: (String) -> Pair<String, BaseResult<Any>> = { text: String ->
        val kotlinClass = VideoPlayDetailBean::class.java
        try {
            val baseResult = BaseResult<Any>()
            run {
                // Text that is empty or does not start with '{' gives an empty BaseResult rather
                // than an error.
                if (text.isNotEmpty() && text.startsWith("{")) {
                    val jsonObject = JSONObject(text)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        // getString returns nested arrays and objects as JSON text, so the checks
                        // below see text such as "[{...}]".
                        val responseData = jsonObject.getString("data")
                        if (kotlinClass == String::class.java) {
                            baseResult.data = responseData
                            return@run
                        }
                        if (responseData.startsWith("[") && responseData.endsWith("]")) {
                            val list = jsonToArrayList(responseData, kotlinClass)
                            if (!list.isNullOrEmpty()) {
                                baseResult.data = list
                                return@run
                            }
                            // A list that comes back null or empty still sets data to an empty
                            // list.
                            baseResult.data = arrayListOf<Any>()
                            return@run
                        }
                        val bean = fromJson(responseData, kotlinClass)
                        if (bean != null) {
                            baseResult.data = bean
                        } else {
                            // Keeps the raw data text when it does not parse into a bean.
                            baseResult.data = responseData
                        }
                    }
                }
            }
            Pair(getEmpty(text), baseResult)
        } catch (error: Error) {
            // An Error is logged, and the text is returned with an empty BaseResult.
            LogUtils.loge(error, "请求出错")
            Pair(getEmpty(text), BaseResult<Any>())
        }
    }

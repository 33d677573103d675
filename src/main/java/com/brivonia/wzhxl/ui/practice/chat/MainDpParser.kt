/*
 * Parses a raw response body into a pair of the body and a loosely typed BaseResult. A body that
 * is empty or does not start with "{" gives an empty result. Otherwise code, message and data are
 * copied when their keys exist. The data text becomes a PraticeConfigBean list when bracketed, a
 * single bean when it parses as one, or else stays the raw string. The output type matches what
 * MainDpResultMapper and MainDpErrorHandler accept.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.model.PraticeConfigBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object MainDpParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(body: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // Example: a body of "ok" skips parsing, so the result is an empty BaseResult paired
            // with "ok".
            if (body.isNotEmpty() && body.startsWith("{")) {
                val data = JSONObject(body)
                if (data.has("code")) {
                    result.code = data.getString("code")
                }
                if (data.has("message")) {
                    result.message = data.getString("message")
                }
                if (data.has("data")) {
                    // getString returns the value as text, so a nested object or array arrives as
                    // JSON text and is parsed again below.
                    val dataContent = data.getString("data")
                    //是否是String
                    if (String::class.java == PraticeConfigBean::class.java) {
                        result.data = dataContent
                    } else {
                        //先判断列表
                        if (dataContent.startsWith("[") && dataContent.endsWith("]")) {
                            val objects = dataContent.jsonToArrayList(
                                PraticeConfigBean::class.java
                            )
                            // A null or empty list becomes a fresh empty ArrayList, so data is set
                            // to a list in this branch.
                            if (objects.isNullOrEmpty()) {
                                result.data = ArrayList<Any>()
                            } else {
                                result.data = objects
                            }
                        } else {
                            val objects = dataContent.fromJson(PraticeConfigBean::class.java)
                            if (objects != null) {
                                result.data = objects
                            } else {
                                // When the text does not parse as a bean, for example a plain
                                // message string, the raw text is stored instead.
                                result.data = dataContent
                            }
                        }
                    }
                }
            }
            return Pair(body.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }
        // Reached only when an Error was caught above; the body is still returned, with an empty
        // result.
        return Pair(body.getEmpty(), BaseResult())
    }
}

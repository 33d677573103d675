/*
 * Parses response text into a pair of the text and a BaseResult<Any>, reading the code, message
 * and data fields from a JSON object when they are present. Its output type is the input that
 * LikeMapResult and LikeErrorHandle take.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LikeParseLambda:(String)->Pair<String, BaseResult<Any>>{
    override fun invoke(text: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Text that is empty or does not start with "{" skips parsing, so "[1]" yields a
            // BaseResult with no fields set.
            if (text.isNotEmpty() && text.startsWith("{")) {
                val json = JSONObject(text)
                // Each key is optional; a missing key leaves that property at its default.
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val data = json.getString("data")
                    // The expected data type is String, so the raw value is used as is
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val list = jsonToArrayList(data, String::class.java)
                        if (list.isNullOrEmpty()) result.data = ArrayList<Any>() else result.data = list
                    } else {
                        result.data = fromJson(data, String::class.java) ?: data
                    }
                }
            }
            // The first element is text.getEmpty(), which LikeMapResult later hands to its
            // actionString callback.
            Pair(text.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(text.getEmpty(), BaseResult())
        }
    }

}

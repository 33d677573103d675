/*
 * Parses a raw response body into a pair of it.getEmpty() and a BaseResult<Any>. It reads the
 * optional code, message and data fields of a top-level JSON object. The output type matches the
 * input taken by SendLoginCodeMapResult and SendLoginCodeHandlePair.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object SendLoginCodeParse : (@ParameterName(name = "it") String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Input that is empty or does not start with "{" skips parsing, so the result keeps
            // BaseResult defaults. For example, "" or "[1]" yields an untouched result.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                // Each field is read only when its key is present, so a missing key leaves that
                // property unset. getString also turns a numeric code into text, so 1 becomes "1",
                // which matches the success check in the OnNext classes.
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns a nested object or array as its JSON text, and that text
                    // is what ends up in baseResult.data.
                    val jsonData = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        baseResult.data = jsonData
                    } else if (jsonData.startsWith("[") && jsonData.endsWith("]")) {
                        val datas = jsonData.jsonToArrayList(String::class.java)
                        if (datas != null && datas.isNotEmpty()) {
                            baseResult.data = datas
                        } else {
                            baseResult.data = arrayListOf<Any>()
                        }
                    } else {
                        val data = jsonData.fromJson(String::class.java)
                        if (data != null) {
                            baseResult.data = data
                        } else {
                            baseResult.data = jsonData
                        }
                    }
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult()
        }
    }
}

/*
 * Parses a JSON response text into a pair: getEmpty applied to the raw text, and a BaseResult<Any>
 * holding code, message and data. Input that is empty or does not start with "{" yields an
 * unfilled BaseResult. So does any Error thrown while parsing, which is logged first.
 */
package com.brivonia.wzhxl.ui.account

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object SendMigrationCodeParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val responseEntity = BaseResult<Any>()
            // The prefix check skips arrays and plain text without building a JSONObject.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")){
                    // getString coerces non-string values, so a numeric code 1 becomes "1", which
                    // is the value the result handler treats as success.
                    responseEntity.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")){
                    responseEntity.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")){
                    val dataString = jsonObject.getString("data")
                    val tClass = String::class.java

                    // tClass is String here, so data is stored as the raw string from getString,
                    // and the converter's String check then keeps it.
                    if (tClass.equals(String::class.java)) {
                        responseEntity.data = dataString
                    } else if (dataString.startsWith("[") && dataString.endsWith("]")) {
                        val list = jsonToArrayList(dataString, tClass)
                        if (list != null && list.isNotEmpty()) {
                            responseEntity.data = list
                        } else {
                            responseEntity.data = arrayListOf<String>()
                        }
                    } else {
                        val t = fromJson<String>(dataString, tClass)
                        if (t != null) {
                            responseEntity.data = t
                        } else {
                            responseEntity.data = dataString
                        }
                    }
                }
            }

            return Pair(
                getEmpty(it),
                responseEntity
            )
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(
                getEmpty(it),
                BaseResult<Any>()
            )
        }
    }
}

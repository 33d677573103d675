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

internal object VerifyLoginCodeParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val responseEntity = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                // getString coerces non-string values, so a numeric code 1 becomes "1", which is
                // the value the result handler treats as success.
                if (jsonObject.has("code")){
                    responseEntity.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")){
                    responseEntity.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")){
                    val dataString = jsonObject.getString("data")
                    // javaObjectType gives the boxed Boolean class, so the String branch is not
                    // taken. Bracketed data goes to jsonToArrayList and falls back to an empty
                    // list. Other data goes to fromJson and falls back to the raw string.
                    val tClass = Boolean::class.javaObjectType

                    if (tClass.equals(String::class.java)) {
                        responseEntity.data = dataString
                    } else if (dataString.startsWith("[") && dataString.endsWith("]")) {
                        val list = jsonToArrayList(dataString, tClass)
                        if (list != null && list.isNotEmpty()) {
                            responseEntity.data = list
                        } else {
                            responseEntity.data = arrayListOf<Boolean>()
                        }
                    } else {
                        val t = fromJson<Boolean>(dataString, tClass)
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

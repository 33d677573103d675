/*
 * Turns raw server text into a pair: the text passed through getEmpty, and a BaseResult filled
 * from the code, message and data fields. Text that is empty or does not start with "{" gives an
 * empty BaseResult.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ExecuteGenericParser : (String) -> Pair<String, BaseResult<Any>> {

    /** 解析服务器返回的值 */
    override fun invoke(stringResult: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            if (stringResult.isNotEmpty() && stringResult.startsWith("{")) {
                val jsonObject = JSONObject(stringResult)
                // Each field is optional, and a missing one leaves the BaseResult default.
                if (jsonObject.has("code"))
                    baseResult.code = jsonObject.getString("code")
                if (jsonObject.has("message"))
                    baseResult.message = jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    val datas: String = jsonObject.getString("data")
                    if (Any::class.java == String::class.java) {
                        baseResult.data = datas
                    } else if (datas.startsWith("[") && datas.endsWith("]")) {
                        val enums = datas.jsonToArrayList(Any::class.java)
                        if (!enums.isNullOrEmpty()) {
                            baseResult.data = enums
                        } else {
                            baseResult.data = ArrayList<Any>()
                        }
                    } else {
                        // Any other text is tried as a single object, and the raw string is kept
                        // if fromJson returns null.
                        val enum: Any? = datas.fromJson(Any::class.java)
                        if (enum != null) {
                            baseResult.data = enum
                        } else {
                            baseResult.data = datas
                        }
                    }
                }
            }
            stringResult.getEmpty() to baseResult
        } catch (throwable: Error) {
            LogUtils.loge(throwable, "请求出错")
            stringResult.getEmpty() to BaseResult()
        }
    }

}

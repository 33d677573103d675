/*
 * Parses a raw response into a pair of response.getEmpty() and a BaseResult<Any>. Only text that
 * is non-empty and starts with "{" is parsed as a JSONObject; any other text yields a default
 * BaseResult. Each of code, message and data is copied only if its key exists, so absent keys keep
 * their defaults.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.fromJson
import org.json.JSONObject

internal object FingerOrFaceDeleteStringParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(response: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            //有数据返回
            if (response.isNotEmpty() && response.startsWith("{")) {
                val json = JSONObject(response)
                if (json.has("code"))//状态
                {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // data is read with getString and stored as that text, e.g.
                    // {"code":"1","data":"ok"} gives code "1" and data "ok".
                    val dataObject = json.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = dataObject
                    } else {
                        if (dataObject.startsWith("[") && dataObject.endsWith("]")) {
                            val arrayList =
                                dataObject.jsonToArrayList(String::class.java)
                            if (arrayList != null && arrayList.isNotEmpty()) {
                                result.data = arrayList
                            } else {
                                result.data = arrayListOf<String>()
                            }
                        } else {
                            val data = dataObject.fromJson(String::class.java)
                            if (data != null) {
                                result.data = data
                            } else {
                                result.data = dataObject
                            }
                        }
                    }
                }
            }
            // The parsed and the unparsed paths both return here with the same pair shape.
            Pair(response.getEmpty(), result)
        } catch (error: Error) {
            // The catch matches Error subclasses; it logs the error and returns a default
            // BaseResult paired with response.getEmpty().
            LogUtils.loge(error, "请求出错")
            Pair(response.getEmpty(), BaseResult())
        }
    }
}

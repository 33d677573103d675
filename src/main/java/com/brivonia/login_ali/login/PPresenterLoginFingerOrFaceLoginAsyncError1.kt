/*
 * Turns a raw response string into a pair of the text, passed through getEmpty, and a
 * BaseResult<Any>. Input that is empty or does not start with "{" gives a BaseResult with default
 * fields. For a JSON object, code, message and data are each copied only when their key exists, so
 * absent keys keep their defaults.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析接口返回的json字符串。
 * 为空或不以"{"开头时直接返回空数据；
 * 否则读取code、message，并按类型解析data（数组解析为列表）。
 */
object PPresenterLoginFingerOrFaceLoginAsyncError1 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // For example, "" or "[1]" skip parsing, while {"code":"0","data":"x"} sets code "0"
            // and data "x".
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns a nested object or array as its JSON text.
                    val data = jsonObject.getString("data")
                    // With String as the target type, the data text is stored unchanged.
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // 数组为空时返回空列表
                        val list = jsonToArrayList(data, String::class.java)
                        result.data = if (list.isNullOrEmpty()) ArrayList<String>() else list
                    } else {
                        result.data = fromJson(data, String::class.java) ?: data
                    }
                }
            }
            return it.getEmpty() to result
        } catch (e: Error) {
            // On an Error the cause is logged and a default BaseResult is paired with the text.
            LogUtils.loge(e, "请求出错")
            return it.getEmpty() to BaseResult()
        }
    }
}

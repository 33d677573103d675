/*
 * Turns a raw collect response into a pair of getEmpty(it) and a BaseResult<Any>. Text that is
 * empty or does not start with '{' yields a result with nothing set. Otherwise code, message and
 * data are each read only when their key is present. The pair has the same shape that
 * CollectAsyncErrorHandle and CollectAsyncErrorMap take.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object CollectAsyncErrorParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // A top-level JSON array or plain text skips parsing, so for example "[]" gives a
            // result with no code, message or data.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val json = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {//目标类型为字符串时直接保存原文
                        result.data = json
                    } else if (json.startsWith("[") && json.endsWith("]")) {
                        val jsonList = jsonToArrayList(json, String::class.java)
                        if (jsonList.isNullOrEmpty()) {
                            result.data = arrayListOf<Any>()
                        } else {
                            result.data = jsonList
                        }
                    } else {
                        val value = fromJson(json, String::class.java)
                        if (value == null) {
                            result.data = json
                        } else {
                            result.data = value
                        }
                    }
                }
            }
            getEmpty(it) to result
        } catch (e: Error) {
            // Only Error subclasses reach this branch. The failure is logged, and an empty
            // BaseResult is paired with the same getEmpty(it) key.
            LogUtils.loge(e, "请求出错")
            getEmpty(it) to BaseResult()
        }
    }
}

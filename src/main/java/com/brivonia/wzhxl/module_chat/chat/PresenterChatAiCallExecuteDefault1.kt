/*
 * Copies code, message and data from a JSON object body into a fresh BaseResult, and leaves any
 * missing key at its default.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import org.json.JSONObject

// Parses a raw JSON response body into the body paired with its result
object PresenterChatAiCallExecuteDefault1 : (String) -> Pair<String,BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        var result: BaseResult<Any> = BaseResult<Any>()
        try {
            if (it.isNotEmpty()) {
                // A body that is empty or does not start with a brace skips parsing and returns
                // the default result; for example, a JSON array body fills in no fields.
                if (it.startsWith("{")) {
                    val obj = JSONObject(it)
                    if (obj.has("code")) {
                        result.code = obj.getString("code")
                    }
                    if (obj.has("message")) {
                        result.message = obj.getString("message")
                    }
                    if (obj.has("data")) {
                        // data is read with getString, so on Android a nested object or array is
                        // stored as its JSON text rather than as parsed structure.
                        result.data = obj.getString("data")
                    }

                }
            }
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            result = BaseResult<Any>()
        }
        return Pair(getEmpty(it),result)
    }
}

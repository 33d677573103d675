/*
 * Turns the raw postActionPlayRecord response into the text paired with a loosely typed
 * BaseResult, which PlayRecordStringConverter narrows to BaseResult<String>. The type compared at
 * the data step is String, so the data text is stored as it is.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses a `{code, message, data}` response of postActionPlayRecord, reading `data` as String. */
internal object PlayRecordResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input that is empty or opens with anything but "{" leaves every field of the result
            // unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    // getString turns a numeric code such as 1 into "1", which is what
                    // PlayRecordResultHandler compares against.
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // For a body like {"code":"1","data":{"id":2}}, getString yields the nested
                    // object as the text {"id":2}, which becomes data.
                    val data = json.getString("data")
                    if (String::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // array payloads become a list, empty when nothing could be read
                        val list = jsonToArrayList(data, String::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<Any>()
                        }
                    } else {
                        val value = fromJson(data, String::class.java)
                        if (value != null) {
                            result.data = value
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            // On an Error the raw text is still returned, with a fresh result whose fields are all
            // unset.
            LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

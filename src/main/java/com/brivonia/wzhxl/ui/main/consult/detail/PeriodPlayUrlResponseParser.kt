/*
 * Turns a raw getPeriodPlayUrl response into a pair of text and a loosely typed BaseResult, which
 * PeriodPlayUrlConverter then narrows to a PeriodBean result. Fields are filled only for text that
 * opens with a brace; anything else yields an empty result.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses a `{code, message, data}` response of getPeriodPlayUrl, reading `data` as PeriodBean. */
internal object PeriodPlayUrlResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty input, or text starting with anything but "{" (such as "[]"), skips parsing,
            // so code, message and data all stay unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // getString gives nested objects and arrays as their JSON text, so they can be
                    // parsed again below.
                    val data = json.getString("data")
                    if (PeriodBean::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // array payloads become a list, empty when nothing could be read
                        val list = jsonToArrayList(data, PeriodBean::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<Any>()
                        }
                    } else {
                        val bean = fromJson(data, PeriodBean::class.java)
                        // When fromJson gives no bean, the raw data text is kept instead, and
                        // PeriodPlayUrlConverter later drops that non-PeriodBean data, leaving it
                        // null.
                        if (bean != null) {
                            result.data = bean
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            // Only Error subclasses land here; the raw text is still returned, paired with a fresh
            // result whose fields are unset.
            LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

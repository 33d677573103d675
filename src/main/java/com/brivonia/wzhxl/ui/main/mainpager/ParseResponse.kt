/*
 * Converts a response string into a pair holding the string's getEmpty() value and a
 * BaseResult<Any> filled from the top-level code, message and data keys.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses the raw response body into a result whose data is a VideoPlayDetailBean, a list of them or the raw string.
private object ParseResponse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>().apply {
                // A body that is empty or does not start with a brace yields a result with no
                // fields set.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jo = JSONObject(it)
                    if (jo.has("code")) {
                        code = jo.getString("code")
                    }
                    if (jo.has("message")) {
                        message = jo.getString("message")
                    }
                    if (jo.has("data")) {
                        val datum = jo.getString("data")
                        if (String::class.java == VideoPlayDetailBean::class.java) {
                            data = datum
                        } else {
                            // An array string becomes a list of VideoPlayDetailBean, and an empty
                            // or unparsable array becomes an empty ArrayList.
                            if (datum.isNotEmpty() && datum.startsWith("[") && datum.endsWith("]")) {
                                val date = datum.jsonToArrayList(VideoPlayDetailBean::class.java)
                                if (date != null && date.isNotEmpty()) {
                                    data = date
                                } else {
                                    data = ArrayList<Any>()
                                }
                            } else {
                                // Any other string is parsed as a single bean and kept as the raw
                                // string when fromJson returns null.
                                val date = datum.fromJson(VideoPlayDetailBean::class.java)
                                if (date != null) {
                                    data = date
                                } else {
                                    data = datum
                                }
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

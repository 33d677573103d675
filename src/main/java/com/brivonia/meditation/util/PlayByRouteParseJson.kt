/*
 * Parses a raw JSON response into a pair of the input (through getEmpty) and an untyped BaseResult
 * whose data ends up as a VipUserBean, a list of them, or the raw data text.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
internal object PlayByRouteParseJson : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // Empty input, or text not starting with "{", skips parsing and returns a result with
            // no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // getString gives nested objects and arrays back as JSON text, which is parsed
                    // again below.
                    val data: String = json.getString("data")
                    if (VipUserBean::class == String::class) {
                        result.data = data
                    } else {
                        // Bracketed text is read as a VipUserBean list; a null or empty parse is
                        // stored as an empty ArrayList, not null.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val value = data.jsonToArrayList(
                                VipUserBean::class.java
                            )
                            if (value.isNullOrEmpty()) {
                                result.data = ArrayList<VipUserBean>()
                            } else {
                                result.data = value
                            }
                        } else {
                            // Other text is read as one VipUserBean; a null parse keeps the raw
                            // string as data.
                            val value = data.fromJson(VipUserBean::class.java)
                            if (value != null) {
                                result.data = value
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(
                e, "请求出错"
            )
            return Pair(it.getEmpty(), BaseResult())
        }
    }
}

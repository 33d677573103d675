/*
 * Parses a raw JSON response into the input string paired with an untyped BaseResult whose data is
 * a PeriodMeditionBean list or the raw data text.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object PlayByRoutePeriodParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Empty input gives an empty result; non-empty text that is not a JSON object makes
        // JSONObject throw, uncaught here.
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val data: String = json.getString("data")
                // Only text that both starts with "[" and ends with "]" is parsed as a list; a
                // null or empty parse becomes an empty ArrayList.
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val value = data.jsonToArrayList(
                            PeriodMeditionBean::class.java
                        )
                        if (value.isNullOrEmpty()) {
                            result.data = ArrayList<PeriodMeditionBean>()
                        } else {
                            result.data = value
                        }
                    } else {
                        result.data = data
                    }
                } else {
                    result.data = data
                }
            }
        }
        return Pair(it, result)
    }
}

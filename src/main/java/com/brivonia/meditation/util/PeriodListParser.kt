/*
 * Parses a response string into a pair of that same string and a BaseResult<Any> whose data is a
 * period list or raw text.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
val PeriodListParser = { it: String ->
    val target = BaseResult<Any>()

    if (it.isNotEmpty()) {
        // No try here: input that is not a JSON object makes JSONObject throw to the caller.
        val jsonObject = JSONObject(it)
        if (jsonObject.has("code"))
            target.code = jsonObject.getString("code")
        if (jsonObject.has("message"))
            target.message = jsonObject.getString("message")
        if (jsonObject.has("data")) {
            val dataStr = jsonObject.getString("data")
            when {
                dataStr.startsWith("[") && dataStr.endsWith("]") -> {
                    val bean = jsonToArrayList(dataStr, PeriodMeditionBean::class.java)
                    // A null or empty list from jsonToArrayList becomes an empty ArrayList.
                    if (bean.isNullOrEmpty()) target.data = arrayListOf<Any>()
                    else target.data = bean
                }
                else -> target.data = dataStr
            }

        }

    }
    it to target
}

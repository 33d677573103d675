/*
 * Parses a period list response into a pair of the unchanged body and an untyped BaseResult filled
 * from the JSON object's code, message and data fields. Array data becomes a list of PeriodBean,
 * which PeriodListResultMapper picks up, and any other data is kept as its raw string.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal object PeriodListParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty body gives a result with no fields set, while a non-empty one goes straight to
        // JSONObject with no check on its first character.
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val dataJson = json.getString("data")
                // For example "[]" or a list that parses to null becomes a new empty ArrayList, so
                // array data is never null.
                if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                    val listData = dataJson.jsonToArrayList(PeriodBean::class.java)
                    result.data = if (listData.isNullOrEmpty()) {
                        ArrayList<PeriodBean>()
                    } else {
                        listData
                    }
                } else {
                    result.data = dataJson
                }
            }
        }
        return Pair(it, result)
    }
}

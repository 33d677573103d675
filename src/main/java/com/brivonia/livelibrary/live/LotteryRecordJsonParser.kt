/*
 * Parses a lottery record response string into an untyped result paired with the original text.
 * Code and message are copied when present; data becomes a list of lottery detail beans when its
 * text is a JSON array, otherwise the raw string. Empty input yields an empty result; non-empty
 * text that JSONObject cannot parse throws out of invoke.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

object LotteryRecordJsonParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        val result = BaseResult<Any?>()
        if (json.isNotEmpty()) {
            val jsonObject = JSONObject(json)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val dateStr = jsonObject.getString("data")
                // Both brackets are required; text such as "[1,2" starts with a bracket but is
                // stored as a plain string.
                if (dateStr.startsWith("[")) {
                    if (dateStr.endsWith("]")) {
                        val data = dateStr.jsonToArrayList(LotteryDetailBean::class.java)
                        // A null or empty array parse still stores an empty list, so the list
                        // mapper receives a list rather than a string.
                        if (!data.isNullOrEmpty()) {
                            result.data = data
                        } else {
                            result.data = ArrayList<Any?>()
                        }
                    } else {
                        result.data = dateStr
                    }
                } else {
                    result.data = dateStr
                }
            }
        }
        return Pair(json, result)
    }
}

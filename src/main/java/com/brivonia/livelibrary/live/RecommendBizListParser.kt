/*
 * Parses a response string into a pair of the unchanged string and a BaseResult<Any> read from a
 * JSON object. Code and message are copied when present. Data wrapped in brackets becomes a
 * LiveRecommendBean list, and anything else is kept as raw text. Nothing is caught, so JSONObject
 * exceptions on malformed input reach the caller.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object RecommendBizListParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // An empty string skips parsing and yields an empty BaseResult.
        if (it.isNotEmpty()) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val list = data.jsonToArrayList(LiveRecommendBean::class.java)
                        // A null or empty list is replaced by a new empty ArrayList, so "[]" still
                        // gives a list that the mapper accepts.
                        baseResult.data = if (!list.isNullOrEmpty()) list else arrayListOf()
                    } else baseResult.data = data
                } else baseResult.data = data
            }
        }
        return it to baseResult
    }
}

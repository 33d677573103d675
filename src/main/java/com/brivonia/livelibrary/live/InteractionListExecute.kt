/*
 * Parses a raw JSON response string into an untyped BaseResult and returns it paired with the
 * original text, so later stages such as InteractionListMapResult still see the raw response.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveInteractionBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object InteractionListExecute : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(jsonString: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        // An empty string skips parsing entirely, yielding a BaseResult with no fields set.
        if (jsonString.isNotEmpty()) {
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val dataStr = jsonObject.getString("data")
                // Only a data value that starts with [ and ends with ] is parsed as a list of
                // LiveInteractionBean; anything else is stored as the raw string.
                if (dataStr.startsWith("[")) {
                    if (dataStr.endsWith("]")) {
                        val list = jsonToArrayList(dataStr, LiveInteractionBean::class.java)
                        // A null or empty parse result is replaced by a fresh empty list, so
                        // bracketed data always yields a non-null list.
                        if (list == null || list.isEmpty()) {
                            val arrayList = arrayListOf<LiveInteractionBean>()
                            baseResult.data = arrayList
                        } else {
                            baseResult.data = list
                        }
                    } else {
                        baseResult.data = dataStr
                    }
                } else {
                    baseResult.data = dataStr
                }
            }
        }
        return jsonString to baseResult
    }
}

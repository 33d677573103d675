/*
 * Parses a raw response into a pair: the unchanged string, and an untyped result built from its
 * code, message and data keys.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeSubVideoBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object InitDataAsyncListParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String) = PresenterUtils.run {
        val baseResult = BaseResult<Any>()
        if (it.isNotEmpty()) {
            // Non-empty text that is not a JSON object makes this constructor throw JSONException.
            // Empty text gives an empty result.
            val jsonObject: JSONObject = JSONObject(it)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Bracketed data text is decoded into PracticeSubVideoBean items, and a null or
                // empty list is replaced by a new empty ArrayList. Other data, such as an object's
                // JSON text, is kept as a raw string.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, PracticeSubVideoBean::class.java)
                    if (!list.isNullOrEmpty()) {
                        baseResult.data = list
                    } else {
                        baseResult.data = ArrayList<PracticeSubVideoBean>()
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        return@run Pair(it, baseResult)
    }
}

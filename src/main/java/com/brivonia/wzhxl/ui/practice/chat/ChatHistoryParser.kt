/*
 * Parses a raw chat-history JSON string into an untyped BaseResult and returns it paired with the
 * original string. Code, message and data are read only when present, and an empty string yields a
 * default result. Data becomes a MsgInfoBean list when its text is bracketed and stays raw text
 * otherwise.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ChatHistoryParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) {
                baseResult.code = json.getString("code")
            }
            if (json.has("message")) {
                baseResult.message = json.getString("message")
            }
            if (json.has("data")) {
                val objectData = json.getString("data")
                // The bracket check is purely textual. A null or empty parse result becomes an
                // empty list, so callers always get a list for bracketed data.
                if (objectData.startsWith("[") && objectData.endsWith("]")) {
                    val list = objectData.jsonToArrayList(MsgInfoBean::class.java)
                    baseResult.data = if (list?.isNotEmpty() == true) {
                        list
                    } else {
                        ArrayList<MsgInfoBean?>()
                    }
                } else {
                    baseResult.data = objectData
                }
            }
        }
        return it to baseResult
    }
}

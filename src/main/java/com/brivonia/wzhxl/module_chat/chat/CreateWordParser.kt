/*
 * Parses raw response text into a (tag, untyped BaseResult) pair for the word-list request. It
 * reads code, message and data from a top-level JSON object and turns data into a list of
 * WordListBean, a single bean or the raw text. Its output has the pair shape that CreateWordMapper
 * and CreateWordErrorHandler take.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.LogUtils
import org.json.JSONObject

internal object CreateWordParser : (String) -> Pair<String, BaseResult<out Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<out Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Empty input yields a default BaseResult paired with it.getEmpty().
            if (it.isNullOrEmpty()) return it.getEmpty() to baseResult
            // Text that does not start with "{", such as "[1]" or "ok", is not parsed and also
            // returns a default result.
            if (!it.startsWith("{")) return it.getEmpty() to baseResult
            val jsonObject = JSONObject(it)
            // Each of code, message and data is copied only when its key is present, so absent
            // keys leave the BaseResult defaults.
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                // getString gives a nested object or array as its JSON text, which the branches
                // below parse again.
                val data: String = jsonObject.getString("data")
                if (WordListBean::class.java == String::class.java) {
                    baseResult.data = data
                } else {
                    // A JSON array becomes a list (empty when nothing parses); anything else a single bean or the raw text
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val temp = data.jsonToArrayList(WordListBean::class.java)
                        // For example, an array holding two beans becomes a two-element list,
                        // while a null or empty parse still stores an empty list rather than
                        // nothing.
                        if (!temp.isNullOrEmpty()) {
                            baseResult.data = temp
                        } else {
                            baseResult.data = arrayListOf<WordListBean>()
                        }
                    } else {
                        // When fromJson returns null, the raw data text is stored instead, so data
                        // may end up a bean or a String.
                        val temp = data.fromJson(WordListBean::class.java)
                        if (temp != null) {
                            baseResult.data = temp
                        } else {
                            baseResult.data = data
                        }
                    }
                }
            }
            // The tag in the first slot is always it.getEmpty(), on success and on the early
            // returns alike.
            it.getEmpty() to baseResult
        } catch (error: Error) {
            // Only Error throwables are caught; the error is logged and a default result is
            // returned with the same tag.
            LogUtils.loge(error, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }

}

/*
 * Parses a JSON response string into a pair of the original string and an untyped BaseResult,
 * which matches the input that QuestionTagMapResult and QuestionTagErrorHandle take. Code, message
 * and data are set only when their keys are present, and an empty string gives a result with
 * nothing set.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object QuestionTagParse :Function1<String,Pair<String, BaseResult<Any>>>{
    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (json.isNotEmpty()) {
            // A non-empty string that is not a JSON object makes this constructor throw
            // JSONException.
            val jsonObject = JSONObject(json)
            if (jsonObject.has("code")) {
                val code = jsonObject.getString("code")
                baseResult.code = code
            }
            if (jsonObject.has("message")) {
                val msg = jsonObject.getString("message")
                baseResult.message = msg
            }
            if (jsonObject.has("data")) {
                // getString returns the text form of the value, so an array comes back as its JSON
                // text.
                val data = jsonObject.getString("data")
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        //集合数据
                        val it = jsonToArrayList(data, QuestionTagBeanItem::class.java)
                        // A null or empty parsed list is replaced with an empty ArrayList, so data
                        // "[]" still gives a list.
                        if (it != null && it.isNotEmpty()) {
                            baseResult.data = it
                        } else {
                            baseResult.data = ArrayList<QuestionTagBeanItem>()
                        }

                    } else {
                        // Text that starts with "[" but does not end with "]" is stored as a plain
                        // string.
                        baseResult.data = data
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        return Pair(json, baseResult)
    }

}

/*
 * Turns a raw JSON response string into a Pair of that same string and a BaseResult, setting code,
 * message and data only for keys that are present.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.MeditationTopic
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import functions.Function
import kotlin.Pair
import org.json.JSONObject

object JsonPairParserB : Function {
    override fun apply(t: Any?): Any {
        val data = t as String
        val res = BaseResult<Any?>()
        // An empty string skips parsing, so the result comes back with no fields set.
        if (data.isNotEmpty()) {
            // A malformed non-empty string makes JSONObject throw a JSONException, which is not
            // caught here.
            val jsonObj = JSONObject(data)
            if (jsonObj.has("code")) {
                res.code = jsonObj.getString("code")
            }
            if (jsonObj.has("message")) {
                res.message = jsonObj.getString("message")
            }
            if (jsonObj.has("data")) {
                val fieldStr = jsonObj.getString("data")
                // A bracketed value is parsed as a MeditationTopic list; a null or empty list (for
                // example "[]") becomes a new empty ArrayList.
                if (fieldStr.startsWith("[") && fieldStr.endsWith("]")) {
                    val list = jsonToArrayList(fieldStr, MeditationTopic::class.java)
                    if (list?.isNotEmpty() == true) {
                        res.data = list
                    } else {
                        res.data = arrayListOf<Any>()
                    }
                } else {
                    // Any other value, such as a nested object or a number, is kept as its string
                    // form.
                    res.data = fieldStr
                }
            }
        }
        return Pair(data, res)
    }
}

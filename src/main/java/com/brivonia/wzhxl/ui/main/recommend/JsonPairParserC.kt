/*
 * Parses a raw JSON response into a Pair of the input text and a BaseResult whose data may be a
 * VideoPlayDetailBean list, a single VideoPlayDetailBean or a plain string.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import functions.Function
import kotlin.Pair
import org.json.JSONObject

object JsonPairParserC : Function {
    override fun apply(t: Any?): Any {
        val data = t as String
        val res = BaseResult<Any?>()
        // An empty string skips parsing, so every field of the result stays unset.
        if (data.isNotEmpty()) {
            val jsonObj = JSONObject(data)
            if (jsonObj.has("code")) {
                res.code = jsonObj.getString("code")
            }
            if (jsonObj.has("message")) {
                res.message = jsonObj.getString("message")
            }
            if (jsonObj.has("data")) {
                val fieldStr = jsonObj.getString("data")
                if (VideoPlayDetailBean::class.java == String::class.java) {
                    res.data = fieldStr
                } else {
                    // A bracketed value becomes a VideoPlayDetailBean list; a null or empty list
                    // becomes a new empty ArrayList.
                    if (fieldStr.startsWith("[") && fieldStr.endsWith("]")) {
                        val list = jsonToArrayList(fieldStr, VideoPlayDetailBean::class.java)
                        if (list?.isNotEmpty() == true) {
                            res.data = list
                        } else {
                            res.data = arrayListOf<Any>()
                        }
                    } else {
                        // A non-list value is deserialized into one VideoPlayDetailBean; when
                        // fromJson returns null, the raw string is stored instead.
                        val obj = fromJson(fieldStr, VideoPlayDetailBean::class.java)
                        if (obj != null) {
                            res.data = obj
                        } else {
                            res.data = fieldStr
                        }
                    }
                }
            }
        }
        // The pair's first element is data.getEmpty(), not the input string itself.
        return Pair(data.getEmpty(), res)
    }
}

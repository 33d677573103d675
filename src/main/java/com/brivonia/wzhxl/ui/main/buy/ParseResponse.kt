/*
 * Turns a raw response string into a pair of that text and a BaseResult filled from the code,
 * message and data keys of a JSON object. Keys that are missing keep the BaseResult defaults.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject
import java.util.ArrayList

object ParseResponse : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val body = BaseResult<Any>().apply {
                // Anything that does not start with a brace, such as an empty string or a
                // top-level array like [1], skips parsing and leaves the result unfilled.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val response = JSONObject(it)
                    if (response.has("code")) {
                        // getString also turns a numeric code such as 1 into the text "1", which
                        // is the form ResultHandler checks for success.
                        code = response.getString("code")
                    }
                    if (response.has("message")) {
                        message = response.getString("message")
                    }
                    // data is stored as its string text, so a nested object or array comes through
                    // as JSON text rather than as a parsed value.
                    if (response.has("data")) {
                        val data = response.getString("data")
                        if (String::class.java == String::class.java) {
                            this.data = data
                        } else {
                            if (data.startsWith("[") && data.endsWith("]")) {
                                //json array
                                val list = data.jsonToArrayList(String::class.java)
                                if (list.isNullOrEmpty()) {
                                    this.data = ArrayList<String>()
                                } else {
                                    this.data = list
                                }
                            } else {
                                //json object
                                val result = data.fromJson(String::class.java)
                                if (result != null) {
                                    this.data = result
                                } else {
                                    this.data = data
                                }
                            }
                        }
                    }
                }
            }
            return Pair(it.getEmpty(), body)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }
        return Pair(it.getEmpty(), BaseResult())
    }
}

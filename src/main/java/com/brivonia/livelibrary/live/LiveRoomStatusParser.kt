/*
 * Turns raw status response text into a pair of that text, passed through getEmpty, and a loosely
 * typed BaseResult. Data becomes a Boolean, a Boolean list or the raw string, depending on the
 * shape of the "data" value.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

class LiveRoomStatusParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(text: String): Pair<String, BaseResult<Any>> {

        try {

            val result = BaseResult<Any>()

            // Text that is empty or does not begin with {, including text with leading whitespace,
            // produces a result with no fields set instead of an exception.
            if (text.isNotEmpty() && text.startsWith("{")) {

                val json = JSONObject(text)

                if (json.has("code")) {
                    val code = json.getString("code")
                    result.code = code
                }

                if (json.has("message")) {
                    result.message = json.getString("message")
                }

                if (json.has("data")) {

                    // getString returns non-string values as text, so a JSON true arrives here as
                    // "true" and is parsed again below.
                    val str = json.getString("data")

                    if (Boolean::class.java == String::class.java) {
                        result.data = str

                    } else {

                        // Only a complete JSON array is read as a list; anything else is parsed as a single value
                        if (str.startsWith("[") && str.endsWith("]")) {

                            val obj =
                                jsonToArrayList(str, Boolean::class.javaObjectType)

                            // "[]" or a list that fails to parse is stored as an empty list, so
                            // list-shaped data is never left null.
                            if (obj != null && obj.isNotEmpty()) {
                                result.data = obj
                            } else {
                                result.data = ArrayList<Any>()
                            }

                        } else {

                            // When fromJson yields null the raw string is stored instead, so once
                            // the "data" key exists some value is always set.
                            val obj = fromJson(str, Boolean::class.javaObjectType)

                            if (obj != null) {
                                result.data = obj
                            } else {
                                result.data = str
                            }
                        }
                    }
                }
            }

            return Pair(getEmpty(text), result)

        } catch (e: Error) {

            // After an Error the text is still returned, paired with a fresh BaseResult, so
            // callers never see a partly filled result.
            LogUtils.loge(e, "请求出错")

            return Pair(getEmpty(text), BaseResult())
        }
    }
}

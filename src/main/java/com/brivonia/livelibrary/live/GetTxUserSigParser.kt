/*
 * Turns a raw response string into a pair of that string (after getEmpty) and a loosely typed
 * BaseResult. The result's data may be a LiveSigBean, a list of them, an empty list or the raw
 * JSON text. This pair type is the input of the mapper and error handler in this package, which
 * then narrow or report it.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveSigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将接口返回的JSON字符串解析为BaseResult
 */
object GetTxUserSigParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val data: BaseResult<Any> = BaseResult()
            // Input that is empty or does not start with "{", such as a JSON array or plain text,
            // gives a result with no fields set rather than an error.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val resultJson = JSONObject(it)
                if (resultJson.has("code")) {
                    // getString turns a numeric code into text, so {"code":1} yields "1", which is
                    // the value the success handlers compare against.
                    data.code = resultJson.getString("code")
                }
                if (resultJson.has("message")) {
                    data.message = resultJson.getString("message")
                }
                if (resultJson.has("data")) {
                    // The data value is read as text even when it is a nested object or array, and
                    // it is then parsed again below.
                    val json = resultJson.getString("data")
                    if (LiveSigBean::class.java == String::class.java) {
                        data.data = json
                    } else {
                        // A value wrapped in square brackets is parsed as a list; a null or empty
                        // parse falls back to an empty ArrayList, so data is not null on this
                        // path.
                        if (json.startsWith("[") && json.endsWith("]")) {
                            val list = jsonToArrayList(json, LiveSigBean::class.java)
                            if (list?.isNotEmpty() == true) {
                                data.data = list
                            } else {
                                data.data = ArrayList<Any>()
                            }
                        } else {
                            // Otherwise the value is parsed as one object; if fromJson returns
                            // null, the raw JSON text is stored instead, and the mapper later
                            // drops that text because it is not a LiveSigBean.
                            val info = fromJson(json, LiveSigBean::class.java)
                            if (info != null) {
                                data.data = info
                            } else {
                                data.data = json
                            }
                        }
                    }
                }
            }
            // The input string, after getEmpty, is paired with the result so that later steps can
            // pass it on to their callbacks.
            Pair(it.getEmpty(), data)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // On this path the result is empty, with no code, so success handlers that test for
            // "1" treat it as a failure.
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

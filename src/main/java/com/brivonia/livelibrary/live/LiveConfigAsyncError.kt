/*
 * Parses a raw JSON response string into an untyped BaseResult whose data becomes one
 * LiveinfoBean, a list of them, or the raw data string. The result is paired with
 * jsonString.getEmpty() for the error and mapping stages such as LiveConfigErrorHandle and
 * LiveConfigMapResult.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LiveConfigAsyncError : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(jsonString: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            if (jsonString.isNotEmpty()) {
                // Input that is empty or does not start with { is not parsed and yields a
                // BaseResult with no fields set.
                if (jsonString.startsWith("{")) {
                    val jsonObject = JSONObject(jsonString)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        val dataStr = jsonObject.getString("data")
                        if (LiveinfoBean::class.java == String::class.java) {
                            baseResult.data = dataStr
                        } else {
                            if (dataStr.startsWith("[")) {
                                if (dataStr.endsWith("]")) {
                                    // A value bracketed by [ and ] is parsed as a list of
                                    // LiveinfoBean; a null or empty result becomes a fresh empty
                                    // list, so the data is never null on this path.
                                    val list = jsonToArrayList(dataStr, LiveinfoBean::class.java)
                                    if (list == null || list.isEmpty()) {
                                        val arrayList = arrayListOf<LiveinfoBean?>()
                                        baseResult.data = arrayList
                                    } else {
                                        baseResult.data = list
                                    }
                                } else {
                                    // A value that starts with [ but does not end with ] falls
                                    // back to single-object parsing, keeping the raw string if
                                    // that yields null.
                                    val t = fromJson(dataStr, LiveinfoBean::class.java)
                                    if (t == null) {
                                        baseResult.data = dataStr
                                    } else {
                                        baseResult.data = t
                                    }
                                }
                            } else {
                                // Any other value is parsed as one LiveinfoBean; when that yields
                                // null, the raw string is stored so the data is not lost.
                                val t = fromJson(dataStr, LiveinfoBean::class.java)
                                if (t == null) {
                                    baseResult.data = dataStr
                                } else {
                                    baseResult.data = t
                                }
                            }
                        }
                    }
                }
            }
            // The pair's first element is jsonString.getEmpty(), not jsonString itself.
            jsonString.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            jsonString.getEmpty() to BaseResult<Any>()
        }
    }
}

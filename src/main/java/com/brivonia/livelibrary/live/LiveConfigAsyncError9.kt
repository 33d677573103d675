/*
 * Parses a response body into a pair of a key derived from the body and a BaseResult<Any> whose
 * data targets StreamStateBean. Code and message are copied as strings. Data becomes a list of
 * beans when its text looks like a JSON array, a single bean when it parses as one, or the raw
 * text otherwise. A body that is empty or does not start with { gives a default BaseResult.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.StreamStateBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LiveConfigAsyncError9 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{", false)) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    // Taken only if StreamStateBean and String resolve to the same class;
                    // otherwise parsing goes on below.
                    if (StreamStateBean::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[", false) && data.endsWith("]", false)) {
                        val list = jsonToArrayList(data, StreamStateBean::class.java)
                        // A null or empty parse still becomes an empty ArrayList, so a "[]"
                        // payload yields a non-null list.
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<StreamStateBean>()
                        }
                    } else {
                        // Fall back to the raw string when it cannot be parsed
                        val parsed = fromJson(data, StreamStateBean::class.java)
                        // If fromJson returns null the raw text is kept, so data may hold a String
                        // rather than a bean.
                        if (parsed != null) {
                            result.data = parsed
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }

}

/*
 * Builds a pair from a response string: the second element is a BaseResult<Any> whose data becomes
 * a MeditationDetailBean, a list of them, or the original text, depending on the shape of the
 * "data" value.
 */
package com.brivonia.meditation.util

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MeditationDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

@Suppress("UNCHECKED_CAST", "EXPERIMENTAL_API_USAGE")
val ToActivityPlayParser  =  { it : String  ->
    try {
        val target  = BaseResult<Any>()
        // A body that is empty or not a JSON object literal is not parsed, and the result is
        // returned with its default fields.
        if (it.isNotEmpty() && it.startsWith("{")) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code"))
                target.code = jsonObject.getString("code")
            if (jsonObject.has("message"))
                target.message = jsonObject.getString("message")
            if (jsonObject.has("data")) {
                val dataStr = jsonObject.getString("data")
                when {
                    MeditationDetailBean::class.java == String::class.java -> target.data = dataStr
                    dataStr.startsWith("[") && dataStr.endsWith("]") -> {
                        val arrayList = jsonToArrayList(dataStr, MeditationDetailBean::class.java)
                        // Example: data "[]", or an array for which jsonToArrayList returns null,
                        // gives a fresh empty ArrayList rather than null.
                        if (arrayList.isNullOrEmpty()) target.data = arrayListOf<Any>()
                        else target.data = arrayList
                    }
                    else -> {
                        val bean = fromJson(dataStr, MeditationDetailBean::class.java)
                        if (bean == null) target.data = dataStr
                        else target.data = bean
                    }
                }

            }

        }
        it.getEmpty() to target
    } catch (error: Error) {
        // This catch sees only Error types; Exceptions such as JSONException from JSONObject are
        // not caught here.
        LogUtils.loge(error, "请求出错")
        it.getEmpty() to BaseResult<Any>()
    }
}

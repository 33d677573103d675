/*
 * Turns a raw response string into a pair of the string's getEmpty() value and a BaseResult. For
 * input shaped like a JSON object, it copies code and message when those keys are present and
 * stores the data field's text in data. Absent keys leave their fields unset, and any other input
 * yields an untouched BaseResult.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.Pair
import org.json.JSONObject

object SendLoginCodeParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Only text that starts with "{" is parsed; for example "" or "[1]" skips this block
            // and returns a BaseResult with code, message and data all unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val resultData = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        baseResult.data = resultData
                    } else if (resultData.startsWith("[") && resultData.endsWith("]")) {
                        val arrayList = jsonToArrayList(resultData, String::class.java)
                        if (arrayList != null && arrayList.isNotEmpty()) {
                            baseResult.data = arrayList
                        } else {
                            baseResult.data = arrayListOf<String>()
                        }
                    } else {
                        val bean = fromJson(resultData, String::class.java)
                        if (bean != null) {
                            baseResult.data = bean
                        } else {
                            baseResult.data = resultData
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseResult)
        } catch (e: Error) {
            // An Error thrown while parsing ends up here: it is logged, and a fresh BaseResult is
            // returned, still paired with the input's getEmpty() value.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

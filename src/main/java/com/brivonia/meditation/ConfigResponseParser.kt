/*
 * Parses a raw response string into the (key, BaseResult<Any>) pair that ConfigResultMapper takes.
 * Only text that starts with "{" is read as JSON. From it, code and message are copied, and data
 * becomes a list, a ConfigBean or the raw data string, depending on its shape. Any other input
 * gives an empty BaseResult. The key is getEmpty() applied to the input.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.utils.getEmpty
import org.json.JSONObject

internal object ConfigResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseDataResult = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    baseDataResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseDataResult.message = json.getString("message")
                }
                if (json.has("data")) {
                    // getString returns nested objects and arrays as JSON text, which is why the
                    // checks below can test the brackets.
                    val jsonData = json.getString("data")
                    @Suppress("UNCHECKED_CAST")
                    val tClass = ConfigBean::class.java as Class<Any>
                    if (tClass == String::class.java) {
                        baseDataResult.data = jsonData
                    } else if (jsonData.startsWith("[") && jsonData.endsWith("]")) {
                        val arrayList = com.melrenia.des.utils.jsonToArrayList(jsonData, tClass)
                        if (arrayList != null && arrayList.isNotEmpty()) {
                            baseDataResult.data = arrayList
                        } else {
                            // If the array parse is empty or returns null, data is still set to an
                            // empty list, not null.
                            baseDataResult.data = java.util.ArrayList<Any>()
                        }
                    } else {
                        val parsed = com.melrenia.des.utils.fromJson(jsonData, tClass)
                        if (parsed != null) {
                            baseDataResult.data = parsed
                        } else {
                            baseDataResult.data = jsonData
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseDataResult)
        } catch (e: Error) {
            com.melrenia.des.utils.LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

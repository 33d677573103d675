/*
 * Turns a raw response string into a pair of its getEmpty() value and a BaseResult. Code, message
 * and data are copied from the JSON object, and a missing key leaves that field unset. Array text
 * becomes a list of UserInfoBean, and other text becomes a single bean or stays as text.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object MinePresenterInitDataResponseParser :
    Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            @Suppress("EMPTY_JAVA_OBJECT_CREATION")
            val result = BaseResult<Any>()

            // Empty input, or input not starting with "{", skips JSON parsing and returns the
            // blank result.
            if (it.isNullOrEmpty() || !it.startsWith("{")) {
                return it.getEmpty() to result
            }
            val jo: JSONObject = JSONObject(it)

            if (jo.has("code")) {
                var code = jo.getString("code")
                result.code = code
            }

            if (jo.has("message")) {
                var message = jo.getString("message")
                result.message = message
            }

            if (jo.has("data")) {
                // org.json's getString gives nested objects and arrays as JSON text, so the "["
                // and "{" checks below see their brackets.
                val dataMessage = jo.getString("data")
                if (UserInfoBean::class.java == String::class.java) {
                    result.data = dataMessage
                } else {
                    if (dataMessage.startsWith("[") && dataMessage.endsWith("]")) {
                        val response = dataMessage.jsonToArrayList(UserInfoBean::class.java)
                        // For example "[]" yields an empty ArrayList rather than null.
                        if (response.isNullOrEmpty())
                            result.data = ArrayList<Any>()
                        else
                            result.data = response
                    } else {
                        val response: UserInfoBean? = dataMessage.fromJson(UserInfoBean::class.java)
                        // If fromJson gives null, the raw data text is kept so callers still see
                        // it.
                        if (response == null)
                            result.data = dataMessage
                        else
                            result.data = response
                    }
                }
            }
            it.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }


}

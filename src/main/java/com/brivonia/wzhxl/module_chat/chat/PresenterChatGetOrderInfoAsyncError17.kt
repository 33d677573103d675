/*
 * Turns a raw response string into a pair of getEmpty(it) and an untyped BaseResult, copying code
 * and message from a JSON object. Data becomes a TeacherWorkStatusBean list for array text, a
 * single bean when fromJson yields one, or else the raw text. Empty input or input not starting
 * with "{" leaves the result at its defaults.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherWorkStatusBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterChatGetOrderInfoAsyncError17 :
    Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // The body runs at most once, because every path ends in break, so each check works as
            // an early exit to building the pair.
            while (true) {
                if (it.isEmpty()) break
                if (!it.startsWith("{")) break
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) result.code = jsonObject.getString("code")
                if (jsonObject.has("message")) result.message = jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    // getString returns nested objects and arrays as their JSON text, which the
                    // bracket checks below then inspect.
                    val value = jsonObject.getString("data")
                    if (TeacherWorkStatusBean::class.java == String::class.java) {
                        result.data = value
                        break
                    }

                    if (value.startsWith("[") && value.endsWith("]")) {
                        val converList = value.jsonToArrayList(TeacherWorkStatusBean::class.java)
                        if (!converList.isNullOrEmpty()) {
                            result.data = converList
                        } else {
                            // A null or empty list still gives an empty ArrayList, so array data
                            // never ends up null.
                            result.data = ArrayList<TeacherWorkStatusBean>()
                        }
                        break
                    }
                    val converObjList = value.fromJson(TeacherWorkStatusBean::class.java)
                    if (converObjList != null) {
                        result.data = converObjList
                    } else {
                        result.data = value
                    }
                }
                break
            }
            (getEmpty(it) to result)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")

            (getEmpty(it) to BaseResult<Any>())
        }
    }

}

/*
 * Turns a raw response string into a pair of that string and a loosely typed BaseResult. Only
 * input that is non-empty and starts with "{" is parsed, and any other input gives a BaseResult
 * with no fields set. Code and message are copied as strings when present. Data becomes a list of
 * PracticeRecordDetailBean, one bean, or the raw data string when bean parsing returns null.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

object PraticeResultModelInitDataParser:(String)->Pair<String, BaseResult<Any>>{
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        var baseResult: BaseResult<Any>
        try {
            baseResult = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    val dataString: Boolean = (PracticeRecordDetailBean::class.java as Class<*>) == String::class.java
                    if (dataString) baseResult.data = data
                    else if (data.startsWith("[") && data.endsWith("]")) {
                        val tList = jsonToArrayList(data, PracticeRecordDetailBean::class.java)
                        if (tList.isNullOrEmpty().not()) baseResult.data = tList
                        else baseResult.data = ArrayList<PracticeRecordDetailBean>()
                    } else baseResult.data = fromJson(data, PracticeRecordDetailBean::class.java) ?: data
                }
            }
        } catch (e: Error) {
            // Only Error is caught here, so a JSONException from malformed input, which is an
            // Exception, propagates out of invoke.
            LogUtils.loge(e, "请求出错")
            baseResult = BaseResult<Any>()
        }
        // The first element carries the input string through getEmpty, so the error handler can
        // receive it along with the result.
        return Pair(getEmpty(it), baseResult)
    }
}

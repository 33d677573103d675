/*
 * Turns a raw JSON reply into a pair of the reply text and a BaseResult. The result's data is a
 * PeriodBean list, a single PeriodBean or the raw data string. Code, message and data are each set
 * only when their key is present, and text that does not start with "{" yields an empty result.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.LogUtils
import org.json.JSONObject
import kotlin.Pair

object PlayUrlParser : (String) -> Pair<String, BaseResult<Any>> {
    
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Example: a body starting with "[" or an empty body skips parsing, leaving code,
            // message and data unset.
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val remoteJson = JSONObject(it)
                if (remoteJson.has("code")) result.code = remoteJson.getString("code")
                if (remoteJson.has("message")) result.message = remoteJson.getString("message")
                if (remoteJson.has("data")) {
                    val data = remoteJson.getString("data")
                    if (PeriodBean::class.java == String::class.java) result.data = data
                    else {
                        // A bracketed array becomes a list, and an empty or null parse gives an
                        // empty list. Anything else is tried as one PeriodBean, falling back to
                        // the raw string when that returns null.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            jsonToArrayList(data, PeriodBean::class.java).let { if (!it.isNullOrEmpty()) result.data = it else result.data = ArrayList<PeriodBean>() }
                        } else {
                            fromJson(data, PeriodBean::class.java).let { if (it != null) result.data = it else result.data = data }
                        }
                    }
                }
            }
            (it.getEmpty() to result)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")
            (it.getEmpty() to BaseResult<Any>())
        }
    }
}

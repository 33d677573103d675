/*
 * Turns a raw response string into a pair: the value of getEmpty on that string, and a loosely
 * typed BaseResult that ShowUpdateResultMapper later narrows to APPVersionBean. Only keys present
 * in the JSON are copied, so absent ones keep BaseResult's defaults.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw JSON response into a BaseResult whose data is an APPVersionBean, a list or the raw string
internal object ShowUpdateResponseParser :
    Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(entity: String): Pair<String, BaseResult<Any?>> {
        return try {
            val resultBean: BaseResult<Any?> = BaseResult()
            // Empty input, or text not starting with "{", returns a default BaseResult without
            // parsing.
            if (entity.isEmpty() || !entity.startsWith("{")) return entity.getEmpty() to resultBean
            val jsb = JSONObject(entity)
            if (jsb.has("code")) {
                resultBean.code = jsb.getString("code")
            }
            if (jsb.has("message")) {
                resultBean.message = jsb.getString("message")
            }
            if (jsb.has("data")) {
                // Android's org.json getString returns a nested object or array as its JSON text,
                // which the branches below parse again.
                val data = jsb.getString("data")
                val type: Class<*> = APPVersionBean::class.java
                if (String::class.java == type) {
                    resultBean.data = data
                }else if (data.startsWith("[") && data.endsWith("]")) {
                    val list = jsonToArrayList(data, type)
                    if (list == null || list.isEmpty()) {
                        resultBean.data = ArrayList<Any>()
                    } else {
                        resultBean.data = list
                    }
                } else {
                    // When fromJson yields null, the raw string is kept, and
                    // ShowUpdateResultMapper later drops it because it is not an APPVersionBean.
                    resultBean.data = fromJson(data, type) ?: data
                }
            }
            return entity.getEmpty() to resultBean
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return entity.getEmpty() to BaseResult<Any?>()
        }
    }
}

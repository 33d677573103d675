/*
 * Parses a raw response string into a loosely typed BaseResult and pairs it with the input string
 * as returned by getEmpty. Code and message are copied when those keys exist. Data becomes a
 * single PreCodeBean, a list of them, or the raw string, depending on its shape.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PreCodeBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object PreAuthInfoExecute1 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val value = BaseResult<Any>()
            // Empty text or text that does not start with "{" skips parsing, so the returned
            // result keeps its default fields.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    value.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    value.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    if (PreCodeBean::class.java == String::class.java) {//如果需要返回的是无格式数据
                        value.data = data
                    } else {
                        // A value wrapped in square brackets is read as an array. A null or empty
                        // parse stores an empty list rather than null, so later steps see a
                        // non-null list.
                        if (data.startsWith("[") && data.endsWith("]")) {

                            val tempLit = data.jsonToArrayList(PreCodeBean::class.java)
                            if (!tempLit.isNullOrEmpty())
                                value.data = tempLit
                            else
                                value.data = ArrayList<PreCodeBean>()
                        } else {
                            // If the text does not parse into a PreCodeBean, the raw data string
                            // is kept, and later type checks then treat it as no bean.
                            val tempData = data.fromJson(PreCodeBean::class.java)
                            if (tempData != null)
                                value.data = tempData else
                                value.data = data
                        }
                    }
                }
            }

            return Pair(it.getEmpty(), value)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")
            return Pair(it.getEmpty(), BaseResult())
        }
    }
}

/*
 * Parses a response string into a pair of getEmpty(s) and a BaseResult<Any> for a String-typed
 * request. Code and message are copied only when their keys exist. For example, {"code":"1"} gives
 * code "1" and leaves message and data unassigned. Data is filled from the text of the data field.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 响应数据解析类
 */
object WechatResponseParser: (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(s: String): Pair<String, BaseResult<Any>> {
        return try {
            val responseBean = BaseResult<Any>()

            // Text that is empty or does not start with a brace is not parsed and comes back with
            // an untouched result.
            if (s.isEmpty() || !s.startsWith("{")) {
                return Pair(getEmpty(s), responseBean)
            }

            val jsonObject = JSONObject(s)
            //code
            if (jsonObject.has("code")) {
                responseBean.code = jsonObject.getString("code")
            }
            //message
            if (jsonObject.has("message")) {
                responseBean.message = jsonObject.getString("message")
            }
            //data
            if (jsonObject.has("data")) {
                // 先获取data，它可能是json字符串
                val data = jsonObject.getString("data")
                when {
                    // 字符串类型，直接使用
                    String::class.java == String::class.java -> {
                        // The field's text is stored as read, and WechatResultMapper then keeps it
                        // as its String data.
                        responseBean.data = data
                    }
                    data.startsWith("[") && data.endsWith("]") -> {
                        //数组
                        val list: List<String>? = jsonToArrayList(data, String::class.java)
                        if (list == null || list.isEmpty()) {
                            responseBean.data = arrayListOf<String>()
                        } else {
                            responseBean.data = list
                        }
                    }
                    else -> {
                        val fromResponse = fromJson(data, String::class.java)
                        if (fromResponse != null) {
                            responseBean.data = fromResponse
                        } else {
                            responseBean.data = data
                        }
                    }
                }
            }
            Pair(getEmpty(s), responseBean)
        } catch (error: Error) {
            // An Error is logged and answered with a new empty result under the same key.
            LogUtils.loge(error, "请求出错")
            Pair(getEmpty(s), BaseResult())
        }
    }
}

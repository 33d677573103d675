/*
 * Parses a response string into a pair of getEmpty(s) and a BaseResult<Any>, taking code, message
 * and data from the top-level JSON fields. Each field is copied only when its key exists, so a
 * missing key leaves that value unassigned. The data text becomes a ChannelFocuBean list when it
 * is bracketed as an array, a ChannelFocuBean when fromJson returns one, or else the text itself.
 * ChannelFocuResultMapper then keeps only the single-bean case.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 响应数据解析类
 */
object ChannelFocuResponseParser: (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(s: String): Pair<String, BaseResult<Any>> {
        return try {
            val responseBean = BaseResult<Any>()

            // Text that is empty or does not open with a brace skips JSON parsing, for example an
            // HTML error page, and is returned with an untouched result.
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
                    ChannelFocuBean::class.java == String::class.java -> {
                        responseBean.data = data
                    }
                    // For data "[{...},{...}]" the two parsed beans are stored, while "[]" or a
                    // null parse stores an empty ArrayList<String>.
                    data.startsWith("[") && data.endsWith("]") -> {
                        //数组
                        val list: List<ChannelFocuBean>? = jsonToArrayList(data, ChannelFocuBean::class.java)
                        if (list == null || list.isEmpty()) {
                            responseBean.data = arrayListOf<String>()
                        } else {
                            responseBean.data = list
                        }
                    }
                    else -> {
                        // A null from fromJson keeps the raw text as data, so the caller still
                        // sees it.
                        val fromResponse = fromJson(data, ChannelFocuBean::class.java)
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
            // Only an Error is caught here; it is logged and answered with a new empty result
            // under the same key.
            LogUtils.loge(error, "请求出错")
            Pair(getEmpty(s), BaseResult())
        }
    }
}

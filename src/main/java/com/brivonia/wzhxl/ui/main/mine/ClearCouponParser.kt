/*
 * Turns a raw response string into a pair of that string and a BaseResult<Any>. Only input
 * starting with "{" is parsed: code and message are copied when present, and data becomes a
 * ChannelFocuBean list, a single ChannelFocuBean, or the raw data text when object parsing yields
 * null. Other input gives a BaseResult with no field set.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelFocuBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * clearUserNewCoupon 返回字符串的解析：把 JSON 转成 BaseResult，data 按列表、对象或原字符串存放。
 */
object ClearCouponParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(p1: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // Empty input or input such as "[1]" skips parsing entirely.
            if (p1.isNotEmpty() && p1.startsWith("{")) {
                val json = JSONObject(p1)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val jsonData = json.getString("data")
                    if (ChannelFocuBean::class.java == String::class.java) {
                        result.data = jsonData
                    } else if (jsonData.startsWith("[") && jsonData.endsWith("]")) {
                        val jsons = jsonData.jsonToArrayList(ChannelFocuBean::class.java)
                        if (jsons.isNullOrEmpty()) {
                            result.data = ArrayList<ChannelFocuBean>()
                        } else {
                            result.data = jsons
                        }
                    } else {
                        // When fromJson returns null, the unparsed data text is kept so it still
                        // reaches the caller.
                        val jsonObj = jsonData.fromJson(ChannelFocuBean::class.java)
                        if (jsonObj != null) {
                            result.data = jsonObj
                        } else {
                            result.data = jsonData
                        }
                    }
                }
            }
            return p1.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return p1.getEmpty() to BaseResult<Any>()
        }
    }
}

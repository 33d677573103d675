/*
 * Parses a raw response string into a BaseResult, copying code and message as strings and typing
 * data by its shape. Bracketed text becomes a ChannelInfoBean list; other text is tried as a
 * single ChannelInfoBean and is kept as a plain string if that parse gives null. The result is
 * paired with getEmpty(json) for the later handlers.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将原始 json 字符串解析成 Pair(原始json, 解析后的result)
 */
object ShareWechatResponseParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
        return try {
            val result = BaseResult<Any?>()
            // Input that is empty or does not start with "{" skips parsing entirely, so "[]" gives
            // a result with every field unset.
            if (json.isNotEmpty() && json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataStr = jsonObject.getString("data")
                    if (ChannelInfoBean::class == String::class) {
                        result.data = dataStr
                    } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                        val channelList = jsonToArrayList(dataStr,ChannelInfoBean::class.java)
                        // A null or empty parsed list still stores an empty ArrayList, so on this
                        // path data is never null once "data" is present.
                        if (!channelList.isNullOrEmpty()) {
                            result.data = channelList
                        } else {
                            result.data = ArrayList<ChannelInfoBean>()
                        }
                    } else {
                        val channelInfo = fromJson(dataStr, ChannelInfoBean::class.java)
                        if (channelInfo != null) {
                            result.data = channelInfo
                        } else {
                            result.data = dataStr
                        }
                    }
                }
            }
            Pair(getEmpty(json), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(json), BaseResult<Any?>())
        }
    }
}

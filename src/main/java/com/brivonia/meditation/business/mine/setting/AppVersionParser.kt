/*
 * Turns raw response text into a pair of the text and a loosely typed BaseResult. Code, message
 * and data are each copied only when their key is present. Data that looks like a JSON array
 * becomes a list of version beans. Other data is parsed as a single bean, and the raw text is kept
 * if that fails. AppVersionResultMapper consumes the pair next.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析网络 JSON 到 Pair<String, BaseResult<Any>>
 */
object AppVersionParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(json: String): Pair<String, BaseResult<Any>> {
        val result: BaseResult<Any> = BaseResult()
        try {
            // Empty input, or input not starting with "{", skips parsing, and a BaseResult with
            // its default fields is returned.
            if (json.isNotEmpty() && json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    val resultClass = APPVersionBean::class
                    if (resultClass == String::class) {
                        result.data = data
                    } else {
                        // Bracket check only, e.g. "[{...}]". A null or empty list becomes an
                        // empty ArrayList, which the mapper later discards because it is not a
                        // bean.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = data.jsonToArrayList(APPVersionBean::class.java)
                            result.data = if (!list.isNullOrEmpty()) list else ArrayList<Any>()
                        } else {
                            val rs = fromJson(data, APPVersionBean::class.java)
                            // If fromJson yields null, the raw data text is stored instead of a
                            // bean.
                            result.data = rs ?: data
                        }
                    }
                }
            }
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(json.getEmpty(), BaseResult())
        }
        // The raw input travels as the pair's first element, for the mapper's actionString
        // callback.
        val reJson = json.getEmpty()
        return Pair(reJson, result)
    }
}

/*
 * Turns a JSON response string into a BaseResult, paired with s.getEmpty(), whose data becomes a
 * VideoDetailBean list, one bean, or the raw data text. Code, message and data are read only when
 * their key exists, so absent keys keep defaults. Malformed JSON makes the JSONObject constructor
 * throw.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * 详情获取
 */
object VideoDetailParser : Function<String, Pair<String, BaseResult<Any>>> {
    override fun apply(s: String): Pair<String, BaseResult<Any>> {
        //请求数据转换
        val baseResult = BaseResult<Any>()
        // Empty input skips parsing and yields a BaseResult with nothing set.
        if (s.isNotEmpty()) {
            val jsonObject = JSONObject(s)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                if (VideoDetailBean::class.java == String::class.java) {
                    baseResult.data = data
                } else {
                    // Bracketed text such as "[{...}]" is parsed as an array; a null or empty list
                    // is replaced by a new empty ArrayList.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val dataList = data.jsonToArrayList(VideoDetailBean::class.java)
                        if (dataList == null || dataList.isEmpty()) {
                            baseResult.data = ArrayList<Any>()
                        } else {
                            baseResult.data = dataList
                        }
                    } else {
                        // Otherwise one bean is parsed, falling back to the raw text when that
                        // gives null.
                        val item = data.fromJson(VideoDetailBean::class.java)
                        if (null != item) {
                            baseResult.data = item
                        } else {
                            baseResult.data = data
                        }
                    }
                }
            }
        }
        return Pair(s.getEmpty(), baseResult)
    }
}

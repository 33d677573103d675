/*
 * Turns a JSON response string into a BaseResult, paired with s.getEmpty(), whose data ends up as
 * a HomePageConfigBean list, one bean, or the raw data text. Code, message and data are read only
 * when their key exists, so absent keys leave defaults. Malformed JSON makes the JSONObject
 * constructor throw.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * 解析首页相关配置json
 */
object HomePageConfigParser : Function<String, Pair<String, BaseResult<Any>>> {

    override fun apply(s: String): Pair<String, BaseResult<Any>> {
        //请求数据转换
        val baseResult = BaseResult<Any>()
        // Null or empty input skips parsing and returns a BaseResult with nothing set.
        if (!s.isNullOrEmpty()) {
            val jsonObject = JSONObject(s)
            if (jsonObject.has("code")) {
                baseResult.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                baseResult.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")

                if (HomePageConfigBean::class.java == String::class.java) {
                    baseResult.data = data
                } else {
                    // Bracketed text such as "[{...}]" is read as an array; a null or empty parsed
                    // list is swapped for a new empty ArrayList.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val dataList = data.jsonToArrayList(HomePageConfigBean::class.java)
                        if (dataList == null || dataList.isEmpty()) {
                            baseResult.data = ArrayList<Any>()
                        } else {
                            baseResult.data = dataList
                        }
                    } else {
                        // Otherwise one bean is parsed, and the raw text is kept if that gives
                        // null.
                        val item = data.fromJson(HomePageConfigBean::class.java)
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

/*
 * Parses a JSON response string into a pair. The pair holds the string passed through getEmpty and
 * an untyped BaseResult. That result's data is a LotteryDetailBean, a list of them, or the raw
 * data text. Typed converters then pick the data out of such pairs.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 字符串响应 → Pair<String, BaseResult<Any>>。
 * data 按 LotteryDetailBean 或其列表解析, 解析不出对象时保留原字符串;
 * 出现 Error 时返回空 BaseResult。
 */
internal object ResponseParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(s: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input that does not start with "{" yields a result with no fields set; a plain "ok"
            // body is one example.
            if (!s.isNullOrEmpty() && s.startsWith("{")) {
                val jo = JSONObject(s)
                // Each of code, message and data is read only if its key exists; getString turns a
                // nested object or array into its JSON text, which lets the bracket check below
                // work.
                if (jo.has("code")) {
                    result.code = jo.getString("code")
                }
                if (jo.has("message")) {
                    result.message = jo.getString("message")
                }
                if (jo.has("data")) {
                    val data = jo.getString("data")
                    if (LotteryDetailBean::class.java == String::class.java) {
                        result.data = data
                    } else {
                        // A bracketed value is parsed as a list, and a null or empty parse becomes
                        // an empty list, so data is never null on this path.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val listToT = data?.jsonToArrayList(LotteryDetailBean::class.java)
                            if (listToT.isNullOrEmpty()) {
                                result.data = arrayListOf<LotteryDetailBean>()
                            } else {
                                result.data = listToT
                            }
                        } else {
                            // Otherwise an object parse is tried, falling back to the raw string;
                            // for example, a data value of 5 is stored as "5".
                            val fromThis = data?.fromJson(LotteryDetailBean::class.java)
                            if (fromThis != null) {
                                result.data = fromThis
                            } else {
                                result.data = data
                            }
                        }
                    }
                }
            }
            Pair<String, BaseResult<Any>>(s.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair<String, BaseResult<Any>>(s.getEmpty(), BaseResult<Any>())
        }
    }
}

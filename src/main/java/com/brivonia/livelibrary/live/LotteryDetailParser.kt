/*
 * Turns a raw lottery-detail response body into a pair of string and BaseResult, in the same steps
 * as ImMessageParser but aimed at LotteryDetailBean. Data ends up as one bean, a list of beans, or
 * the raw data text, and a missing code, message or data key leaves that field untouched. The pair
 * matches what LotteryDetailErrorHandler takes in.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LotteryDetailParser : (String) -> Pair<String, BaseResult<Any>> {
    override operator fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // A body that is empty or does not open with a brace skips parsing entirely and yields
            // a result with no field set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // Nested objects and arrays come back as JSON text here, and numbers as their
                    // string form, so the data is parsed a second time.
                    val string = json.getString("data")
                    if (LotteryDetailBean::class.java == String::class.java) {
                        result.data = string as Any
                    } else {
                        // Array text gives a list; when parsing gives null or no items, an empty
                        // ArrayList is stored, so data is never null on this path.
                        if (string.startsWith("[") && string.endsWith("]")) {
                            val list = jsonToArrayList(string, LotteryDetailBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                result.data = list
                            } else {
                                result.data = ArrayList<LotteryDetailBean>()
                            }
                        } else {
                            // If the object text cannot be turned into a LotteryDetailBean, data
                            // keeps the raw text, so callers must check its type before casting.
                            val o = fromJson(string, LotteryDetailBean::class.java)
                            if (o != null) {
                                result.data = o
                            } else {
                                result.data = string as Any
                            }
                        }
                    }
                }
            }
            return Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(getEmpty(it), BaseResult())
        }
    }
}

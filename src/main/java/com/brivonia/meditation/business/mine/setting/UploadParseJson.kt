/*
 * Parses a raw response body into a pair of the body text and a BaseResult<Any?>. Code, message
 * and data are filled only from keys that exist in a JSON object. Any body that is empty or does
 * not start with "{" yields a BaseResult with no fields assigned. The pair it returns has the same
 * type that UploadResultMapper and UploadPairError take as input.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object UploadParseJson : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        // 解析
        return try {
            val tCheckCodeInfo = BaseResult<Any?>()
            // For example, "" or "[1]" skip parsing, so code is never assigned and a later
            // comparison with "1" cannot succeed.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                // Each key is checked with has before getString, so a missing key leaves that
                // field unassigned instead of making getString throw.
                if (jsonObject.has("code"))
                    tCheckCodeInfo.code = jsonObject.getString("code")
                if (jsonObject.has("message"))
                    tCheckCodeInfo.message = jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    val data = jsonObject.getString("data")
                    if (String::class.java == String::class.java) {
                        // Data is stored as the string read from the "data" key.
                        tCheckCodeInfo.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list =
                                data.jsonToArrayList(String::class.java)
                            if (list.isNullOrEmpty()) {
                                tCheckCodeInfo.data = ArrayList<Any?>()
                            } else {
                                tCheckCodeInfo.data = list
                            }
                        } else {
                            val result = data.fromJson(String::class.java)
                            if (result != null) {
                                tCheckCodeInfo.data = result
                            } else {
                                tCheckCodeInfo.data = data
                            }
                        }
                    }
                }
            }
            // On a normal return, the first element of the pair is the original body passed
            // through getEmpty.
            Pair(it.getEmpty(), tCheckCodeInfo)
        } catch (e: Error) {
            // Only an Error thrown while parsing reaches this branch; it is logged, and the body
            // is paired with a fresh BaseResult.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

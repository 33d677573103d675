/*
 * Turns a raw response string into a pair of that string and a BaseResult. The first element is
 * the input passed through getEmpty. The second is filled from the top-level code, message and
 * data keys of a JSON object. The pair then goes on to handlers such as NoticeResultMapper.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

object NoticeParseFunction : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        val baseResult = BaseResult<Any>()
        val resultNew = Pair(
            it.getEmpty(),
            baseResult.apply {
                // Only non-empty input starting with a brace is parsed. For example, "" or "[1]"
                // returns a BaseResult with all fields at their defaults.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    with(JSONObject(it)) {
                        // Each key is optional, and a missing key leaves that field unchanged.
                        if (has("code")) {
                            code = getString("code")
                        }
                        if (has("message")) {
                            message = getString("message")
                        }
                        if (has("data")) {
                            // Android's getString coerces values to text, so {"data":{"a":1}}
                            // stores the string {"a":1}.
                            val dataJson = getString("data")
                            if (String::class.java == String::class.java) {
                                data = dataJson
                            } else {
                                if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                                    val dataValue = dataJson.jsonToArrayList(String::class.java)
                                    if (dataValue.isNullOrEmpty()) {
                                        data = arrayListOf<String>()
                                    } else
                                        data = dataValue!!
                                } else {
                                    data = dataJson.fromJson(String::class.java) ?: dataJson
                                }
                            }
                        }
                    }
                }
            }
        )
        resultNew
    } catch (e: Error) {
        LogUtils.loge(e, "请求出错")
        Pair(it.getEmpty(), BaseResult())
    }

}

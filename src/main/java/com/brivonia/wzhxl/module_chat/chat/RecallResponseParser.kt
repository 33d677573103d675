/*
 * Parses a raw response body into a pair of that text and a BaseResult holding its code, message
 * and data as strings. Only text starting with "{" is read as a JSON object. Anything else,
 * including an empty string, yields an empty BaseResult. The returned pair type matches what
 * RecallResultMapper and RecallPairHandler take.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.Pair
import org.json.JSONObject

object RecallResponseParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(text: String): Pair<String, BaseResult<Any?>> {
        return PresenterUtils.run {
            try {
                var baseResult = BaseResult<Any?>()
                PresenterUtils.run {
                    if (text.isNotEmpty() && text.startsWith("{")) {
                        JSONObject(text).let {
                            if (it.has("code")) {
                                // getString coerces non-string values, so a numeric code such as 1
                                // is stored as "1".
                                baseResult.code = it.getString("code")
                            }
                            if (it.has("message")) {
                                baseResult.message = it.getString("message")
                            }
                            if (it.has("data")) {
                                // data keeps the JSON text of its value, so {"data":{"id":2}}
                                // stores the string {"id":2}.
                                val json = it.getString("data")
                                if (String::class.java == String::class.java) {
                                    baseResult.data = json as Any?
                                } else {
                                    baseResult.data = if (json.startsWith("[") && json.endsWith("]")) {
                                        val arrayDatas =
                                            jsonToArrayList(json, String::class.java)
                                        if (arrayDatas.isNullOrEmpty()) {
                                            ArrayList<Any?>()
                                        } else {
                                            arrayDatas
                                        } as Any?
                                    } else {
                                        val objData = fromJson(json, String::class.java) as Any?
                                        objData ?: json as Any?
                                    }
                                }
                            }
                        }
                    }
                }
                Pair(text.getEmpty(), baseResult)
            } catch (e: Error) {
                // A thrown Error is logged and answered with the raw text and an empty BaseResult
                // instead of propagating.
                LogUtils.loge(e, "请求出错")
                Pair(text.getEmpty(), BaseResult())
            }
        }
    }
}

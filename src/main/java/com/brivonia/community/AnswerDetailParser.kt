/*
 * Turns a raw answer-detail response into a pair of getEmpty(response) and a loosely typed
 * BaseResult. The parsing sits in a labeled run block, and each early return leaves the remaining
 * fields unset, so an empty string or a body that does not start with '{' yields a blank
 * BaseResult. The mapper and handlers in this package then narrow the data to an AnswerBean.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object AnswerDetailParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(response: String): Pair<String, BaseResult<Any>> {
        return PresenterUtils.run {
            try {
                var baseResult = BaseResult<Any>()
                kotlin.run l@{
                    if (response.isEmpty()) {
                        return@l
                    }
                    if (!response.startsWith("{")) {
                        return@l
                    }
                    val object2 = JSONObject(response)
                    // Code and message are copied only when present, so an absent key leaves the
                    // BaseResult default in place.
                    if (object2.has("code")) {
                        baseResult.code = object2.getString("code")
                    }
                    if (object2.has("message")) {
                        baseResult.message = object2.getString("message")
                    }
                    if (object2.has("data")) {
                        // Data is read as text so that its shape can be judged below by its first
                        // and last characters.
                        val dataStr = object2.getString("data")
                        if (AnswerBean::class.java == String::class.java) {
                            baseResult.data = dataStr as Any

                            return@l
                        }
                        // A JSON array is parsed as a list, anything else as a single bean
                        if (dataStr.startsWith("[")) {
                            if (dataStr.endsWith("]")) {
                                val arrayList = jsonToArrayList(dataStr, AnswerBean::class.java)
                                // A null or empty parse becomes a new empty ArrayList, so callers
                                // get a list rather than null for array data.
                                if (arrayList == null || arrayList.isEmpty()) {
                                    baseResult.data = ArrayList<Any>()
                                } else {
                                    baseResult.data = (arrayList as Any)
                                }
                                return@l
                            }
                        }
                        // Anything that is not a complete bracketed array reaches here; for
                        // example "[1" is tried as one bean, and if fromJson returns null the raw
                        // text is kept as data.
                        val item = fromJson(dataStr, AnswerBean::class.java)
                        if (item != null) {
                            baseResult.data = (item as Any)
                        } else {
                            baseResult.data = dataStr as Any
                        }
                    }
                }

                Pair(getEmpty(response), baseResult)
            } catch (e: Error) {
                // On an Error the failure is logged and a blank BaseResult is returned with the
                // same first element, so the chain still receives a pair.
                LogUtils.loge(e, "请求出错")
                Pair(getEmpty(response), BaseResult<Any>())
            }
        }
    }

}

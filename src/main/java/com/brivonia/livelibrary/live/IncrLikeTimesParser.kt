/*
 * Turns a response string into a BaseResult<Any> whose code, message and data come from the
 * top-level JSON fields of the same names. The result is returned paired with the input text after
 * getEmpty(). Text that is empty or does not begin with "{" skips parsing and yields a default
 * BaseResult. The output type matches the input of IncrLikeTimesMapResult and
 * IncrLikeTimesErrorHandler.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw JSON response into its text and a BaseResult.
object IncrLikeTimesParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        with(PresenterUtils) {
            return try {
                val baseResult = BaseResult<Any>()
                // Only text beginning with "{" is handed to JSONObject; inputs such as "" or "[1]"
                // keep the default BaseResult.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jsonObj = JSONObject(it)
                    // Each has() check leaves a missing field at its default instead of letting
                    // getString fail on it.
                    if (jsonObj.has("code")) {
                        baseResult.code = jsonObj.getString("code")
                    }
                    if (jsonObj.has("message")) {
                        baseResult.message = jsonObj.getString("message")
                    }
                    if (jsonObj.has("data")) {
                        // Example: {"code":"1","message":"ok","data":"3"} gives code "1", message
                        // "ok" and data "3" stored as text.
                        val dataContent = jsonObj.getString("data")
                        if (String::class.java == (String::class.java)) {
                            baseResult.data = dataContent
                        } else {
                            if (dataContent.startsWith("[") && dataContent.endsWith("]")) {
                                val list = dataContent.jsonToArrayList(String::class.java)
                                if (list.isNullOrEmpty()) {
                                    baseResult.data = arrayListOf<Any>()
                                } else {
                                    baseResult.data = list
                                }
                            } else {
                                val any = dataContent.fromJson(String::class.java)
                                if (any != null) {
                                    baseResult.data = any as Any
                                } else {
                                    baseResult.data = dataContent
                                }
                            }
                        }
                    }
                }
                Pair(it.getEmpty(), baseResult)
            } catch (err: Error) {
                LogUtils.loge(err, "请求出错")
                Pair(it.getEmpty(), BaseResult())
            }
        }
    }
}

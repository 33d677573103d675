/*
 * Parses the response text of a cancel request into a Pair of getEmpty(it) and a BaseResult<Any?>.
 * Text that is non-empty and starts with "{" is read as a JSONObject, and code, message and data
 * are copied when present. For example, {"code":"1","message":"ok","data":"x"} gives code "1",
 * message "ok" and data "x". This Pair type is the input of UserCancelActionString and
 * UserCancelPairHandler.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析取消互动请求返回的JSON
 */
object UserCancelParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        return try {
            val tempResult: BaseResult<Any?> = BaseResult()
            // Empty text, or text such as " {" or "[1]", skips parsing and returns an untouched
            // BaseResult.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val obj = JSONObject(it)
                // Each key is optional; a missing key leaves the BaseResult default in place.
                if (obj.has("code")) {
                    tempResult.code = obj.getString("code")
                }
                if (obj.has("message")) {
                    tempResult.message = obj.getString("message")
                }
                if (obj.has("data")) {
                    val data = obj.getString("data")
                    if (String::class.java == String::class.java) {
                        // data is stored as the string read by getString.
                        tempResult.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        val array = jsonToArrayList(data, String::class.java)
                        if (array.isNullOrEmpty()) {
                            tempResult.data = ArrayList<String>()
                        } else {
                            tempResult.data = array
                        }
                    } else {
                        val other = fromJson(data, String::class.java)
                        if (other != null) {
                            tempResult.data = other
                        } else {
                            tempResult.data = data
                        }
                    }
                }
            }
            // The first element is getEmpty applied to the raw input, so downstream gets it next
            // to the parsed result.
            getEmpty(it) to (tempResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // After logging the Error, a fresh BaseResult is returned in place of the partly
            // filled one.
            getEmpty(it) to (BaseResult<Any?>())
        }
    }
}

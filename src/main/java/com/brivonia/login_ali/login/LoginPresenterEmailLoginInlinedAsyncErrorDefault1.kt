/*
 * Turns a response string into a pair of it.getEmpty() and a BaseResult<Any>, filling code,
 * message and data from the top-level JSON keys that are present. Input that is empty, or that
 * does not start with "{", gives a result with none of these fields set.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Parses a raw JSON response into a BaseResult paired with the raw text.
object LoginPresenterEmailLoginInlinedAsyncErrorDefault1 : kotlin.jvm.functions.Function1<String, Pair<String, BaseResult<Any>  >> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val baseResult = BaseResult<Any>()
            // The do/while(false) loop runs once and only serves as a target for break, so each
            // guard can skip the rest of the parsing.
            l1@ do {
                if (it.isEmpty()) {
                    break@l1
                }
                if (!it.startsWith("{")) {
                    break@l1
                }
                // A malformed object makes JSONObject throw JSONException. That is an Exception,
                // not an Error, so the catch below does not stop it and it reaches the caller.
                val json = JSONObject(it)
                if (json.has("code")) {
                    baseResult.code = json.getString("code")
                }
                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                if (json.has("data")) {
                    // The string from getString is what ends up in baseResult.data, because the
                    // class check below compares String with itself.
                    val dataStr = json.getString("data")
                    if(String::class.java == String::class.java) { baseResult.data=dataStr }else {
                    if (dataStr.startsWith("[")
                    && dataStr.endsWith("]")) {
                        val list = dataStr.jsonToArrayList(String::class.java)

                        if (list?.isNotEmpty() == true) {
                            baseResult.data = list
                        } else {
                            baseResult.data = arrayListOf<String>()}
                    } else {
                        val me = dataStr.fromJson(String::class.java)
                        if (null != me) {
                            baseResult.data = me
                        } else {
                            baseResult.data = dataStr
                        }
                    }
                }
                }
            } while (false)
            return Pair(it.getEmpty(), baseResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }
        return Pair(it.getEmpty(), BaseResult<Any>())
    }
}

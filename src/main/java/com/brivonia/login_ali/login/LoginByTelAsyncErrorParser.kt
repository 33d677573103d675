/*
 * Parses a raw response into a pair of getEmpty(input) and a BaseResult whose code, message and
 * data are read from a JSON object. Data is converted to UserInfoBean where possible.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LoginByTelAsyncErrorParser : (String) -> Pair<String, BaseResult<Any>> {
    // Parses the raw response; "data" becomes a list, a bean or the raw string
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Anything not beginning with "{", including an empty string, returns a BaseResult
            // with untouched defaults.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val string = json.getString("data")
                    // UserInfoBean is not String, so this branch is skipped and data is parsed as
                    // a list or a single bean.
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = string
                    } else if (string.startsWith("[") && string.endsWith("]")) {
                        // For example, data text "[{...},{...}]" starts with "[" and ends with "]"
                        // and is read as a UserInfoBean list. Null or empty results become an
                        // empty ArrayList.
                        val list = jsonToArrayList(string, UserInfoBean::class.java)
                        result.data = if (list.isNullOrEmpty()) ArrayList<Any>() else list
                    } else {
                        // When fromJson gives null, the unparsed data text is stored, so data may
                        // be a String rather than a UserInfoBean.
                        result.data = fromJson(string, UserInfoBean::class.java) ?: string
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
            Pair(getEmpty(it), BaseResult<Any>())
        }
    }
}

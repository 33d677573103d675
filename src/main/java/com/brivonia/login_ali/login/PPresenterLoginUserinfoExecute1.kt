/*
 * Parses a raw response string into a pair of the text, passed through getEmpty, and a
 * BaseResult<Any> aimed at UserInfoBean. Non-empty input that starts with "{" is read as a JSON
 * object, and code, message and data are each copied only when their key exists. Any other input
 * gives default fields.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析接口返回的json字符串。
 * 为空或不以"{"开头时直接返回空数据；
 * 否则读取code、message，并按类型解析data（数组解析为列表）。
 */
object PPresenterLoginUserinfoExecute1 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // data is read as text, so a nested object arrives as its JSON string before
                    // it is parsed.
                    val data = jsonObject.getString("data")
                    // UserInfoBean is not String, so text wrapped in "[" and "]" is parsed as a
                    // list, and anything else as a single UserInfoBean.
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // 数组为空时返回空列表
                        val list = jsonToArrayList(data, UserInfoBean::class.java)
                        // A null or empty list becomes a fresh ArrayList, so "[]" gives an empty
                        // list rather than null.
                        result.data = if (list.isNullOrEmpty()) ArrayList<UserInfoBean>() else list
                    } else {
                        // When fromJson yields null, the raw text is stored, which leaves data as
                        // a String.
                        result.data = fromJson(data, UserInfoBean::class.java) ?: data
                    }
                }
            }
            return it.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // On an Error the cause is logged and a default BaseResult is paired with the text.
            return it.getEmpty() to BaseResult()
        }
    }
}

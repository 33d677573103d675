package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 功能：解析 userInfo 接口的原始字符串响应
 */
class UserInfoParser : (String) -> Pair<String, BaseResult<Any>> {

    /**
     * Pairs the raw input with a BaseResult. A body that is empty or does not start with "{"
     * yields a BaseResult with nothing set.
     */
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    // getString returns a nested object or array as its JSON text, so data can be
                    // parsed again below.
                    val data = json.getString("data")
                    // UserInfoBean is never String, so data always goes to the array or object
                    // branch.
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // data 为 JSON 数组时按列表解析，空数组给空列表
                        val list = data.jsonToArrayList(UserInfoBean::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<UserInfoBean>()
                        }
                    } else {
                        // If data does not parse as a UserInfoBean, the raw string is stored
                        // instead of null.
                        result.data = data.fromJson(UserInfoBean::class.java) ?: data
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

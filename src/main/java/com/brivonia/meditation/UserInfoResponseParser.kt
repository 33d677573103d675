/*
 * Turns the raw userinfo response text into a pair of that text and a loosely typed BaseResult.
 * Code, message and data are filled from a JSON object. Data becomes a UserInfoBean list, a single
 * UserInfoBean, or the raw data text, depending on its shape and on whether parsing succeeds.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses the raw response of PresenterMain.userinfo into Pair<json, BaseResult<Any>>. */
internal object UserInfoResponseParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Text that is empty or does not start with '{' yields a BaseResult with no field set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns a nested object or array as its JSON text, which the
                    // branches below inspect.
                    val jsonStr = jsonObject.getString("data")
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = jsonStr
                    } else if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
                        val list = jsonToArrayList(jsonStr, UserInfoBean::class.java)
                        // A null or empty list is stored as an empty ArrayList, so data is never
                        // null in this branch.
                        if (list == null || list.isEmpty()) {
                            result.data = ArrayList<Any>()
                        } else {
                            result.data = list
                        }
                    } else {
                        val obj = fromJson(jsonStr, UserInfoBean::class.java)
                        if (obj != null) {
                            result.data = obj
                        } else {
                            // If the text does not map to a UserInfoBean, the raw data text is
                            // kept instead.
                            result.data = jsonStr
                        }
                    }
                }
            }
            Pair(getEmpty(it), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }
}

/*
 * Parses a raw response string into a pair of the text, passed through getEmpty, and a
 * BaseResult<Any> whose data targets TeacherWorkStatusBean. Empty input, or input not starting
 * with "{", gives default fields. Otherwise code, message and data are each copied only when their
 * key exists.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.TeacherWorkStatusBean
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
object PPresenterLoginFingerOrFaceLoginInvokeAsyncError1 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(result: String): Pair<String, BaseResult<Any>> {
        try {
            val baseResult = BaseResult<Any>()
            if (result.isNotEmpty() && result.startsWith("{")) {
                val jsonObject = JSONObject(result)
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns a nested object or array as its JSON text, which the
                    // branches below then parse.
                    val data = jsonObject.getString("data")
                    // The target type is not String, so data goes to the list branch or the object
                    // branch.
                    if (TeacherWorkStatusBean::class.java == String::class.java) {
                        baseResult.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // 数组为空时返回空列表
                        val list = jsonToArrayList(data, TeacherWorkStatusBean::class.java)
                        // A null or empty list becomes a fresh ArrayList, so a data value of "[]"
                        // gives an empty list, never null.
                        baseResult.data = if (list.isNullOrEmpty()) ArrayList<TeacherWorkStatusBean>() else list
                    } else {
                        // If fromJson returns null, the raw data text is kept, so data may be a
                        // String rather than a TeacherWorkStatusBean.
                        baseResult.data = fromJson(data, TeacherWorkStatusBean::class.java) ?: data
                    }
                }
            }
            return result.getEmpty() to baseResult
        } catch (e: Error) {
            // On an Error the cause is logged and a BaseResult with default fields is paired with
            // the text.
            LogUtils.loge(e, "请求出错")
            return result.getEmpty() to BaseResult()
        }
    }
}

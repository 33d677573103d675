/*
 * Singleton that turns a raw response string into a (text, BaseResult<Any>) pair. Only text that
 * starts with "{" is read as a JSONObject, and code, message and data are copied only when their
 * keys exist. Missing keys, empty text or text that does not start with "{" leave the BaseResult
 * at its defaults.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 数据解析输出回调
 *
 */
object UnbindWechatParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(text: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Text such as "" or "[...]" skips this block, and the default result is still
            // returned.
            if (text.isNotEmpty() && text.startsWith("{")) {
                val jsonObject = JSONObject(text)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString coerces non-string values to text, so an object or number in the
                    // data field is handled as its string form.
                    val data = jsonObject.getString("data")
                    when {
                        String::class.java == String::class.java -> result.data = data
                        data.startsWith("[") && data.endsWith("]") -> {
                            val list = data.jsonToArrayList(String::class.java)
                            if (list.isNullOrEmpty()) {
                                result.data = arrayListOf<Any>()
                            } else result.data = list
                        }
                        else -> {
                            val obj = data.fromJson(String::class.java)
                            if (obj == null) {
                                result.data = data
                            } else result.data = obj
                        }
                    }
                }
            }
            // The first element of the pair is text.getEmpty(), which later stages receive as
            // pair.first.
            Pair(text.getEmpty(), result)
        } catch (e: Error) {
            // An Error thrown during parsing is logged, and an empty BaseResult paired with the
            // text is returned instead of the partly filled one.
            LogUtils.loge(e, "请求出错")
            Pair(text.getEmpty(), BaseResult<Any>())
        }

    }
}

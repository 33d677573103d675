package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Turns the raw JSON response into a BaseResult; a bracketed "data" value becomes a list of AgreetBean
object AgreementCreateParser : (String) -> Pair<String, BaseResult<Any>> {
    /**
     * Same rules as PresenterWord.parseResult with AgreetBean as the target type; only Error is
     * caught.
     */
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty input or text not starting with "{" leaves code, message and data unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)
                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val data = json.getString("data")
                    if ((AgreetBean::class.java as Class<*>) == String::class.java) {
                        result.data = data
                    } else if (data.startsWith("[") && data.endsWith("]")) {
                        // Null or empty parses become an empty list, so bracketed data is never
                        // null.
                        val list = jsonToArrayList(data, AgreetBean::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<AgreetBean>()
                        }
                    } else {
                        // Unparseable text is kept as the raw string, so data stays non-null.
                        val bean = fromJson(data, AgreetBean::class.java)
                        if (bean != null) {
                            result.data = bean
                        } else {
                            result.data = data
                        }
                    }
                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

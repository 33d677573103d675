/*
 * Turns a raw response string into a pair of the input, passed through getEmpty, and a
 * BaseResult<Any> filled from the JSON object's code, message and data keys. The pair has the
 * input type of PresenterMsgUpdateStatusInlinedExecuteDefault2 and
 * PresenterMsgUpdateStatusInlinedExecuteDefault6.
 */
package com.brivonia.login_ali.msg

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 消息更新状态
 */
object PresenterMsgUpdateStatusInlinedExecuteDefault1 : Function1<String, Pair<String, BaseResult<Any>>> {

    override operator fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return PresenterUtils.run {
            try {
                // Fields that are never set stay at BaseResult's defaults, so an empty input or
                // text not starting with "{" yields an empty result.
                val baseStore = BaseResult<Any>()
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val responseData = JSONObject(it)
                    // Each key is optional and a missing key leaves its field untouched; for
                    // example {"code":"1"} gives code "1" with message and data unset.
                    if (responseData.has("code")) {
                        baseStore.code = responseData.getString("code")
                    }
                    if (responseData.has("message")) {
                        baseStore.message = responseData.getString("message")
                    }
                    if (responseData.has("data")) {
                        val response = responseData.getString("data")
                        if (String::class.java == String::class.java) {
                            baseStore.data = response
                        } else if (response.startsWith("[") && response.endsWith("]")) {
                            // 数组数据解析为列表，空时给空列表
                            val list = response.jsonToArrayList(String::class.java)
                            if (!list.isNullOrEmpty()) {
                                baseStore.data = list
                            } else {
                                baseStore.data = ArrayList<Any>()
                            }
                        } else {
                            baseStore.data = response.fromJson(String::class.java) ?: response
                        }
                    }
                }
                it.getEmpty() to baseStore
            } catch (e: Error) {
                LogUtils.loge(e, "请求出错")
                it.getEmpty() to BaseResult<Any>()
            }
        }
    }

}

/*
 * Turns a raw response string into a pair of that text and an untyped BaseResult, filling code,
 * message and data from a JSON object where the keys exist. The data may become a LiveConfigBean,
 * a list of them, or the raw string. The output type matches what the video-config mapper and the
 * error pair handler accept.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterChatLauncherVideoConfigParser : (String) -> Pair<String, BaseResult<Any>>{
    override fun invoke(p1: String): Pair<String, BaseResult<Any>> {
        try {
            val s = BaseResult<Any>()
            // Text that is empty or does not start with { is not parsed; for example, " {}" with a
            // leading space keeps the default fields.
            if (p1.isNullOrEmpty() || !p1.startsWith("{")) {
            } else {
                val jsonObject = JSONObject(p1)
                // Each key is optional and a missing one leaves its field at the default;
                // getString turns a numeric code 1 into "1", so it still matches success checks.
                if (jsonObject.has("code")) {
                    s.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    s.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val it = jsonObject.getString("data")
                    if (LiveConfigBean::class.java  == String::class.java) {
                        s.data = it
                    } else {
                        // A bracketed value is read as an array. A null or empty list becomes an
                        // empty ArrayList, so data is never null on this path.
                        if (it.startsWith("[") && it.endsWith("]")) {
                            val list = it.jsonToArrayList(LiveConfigBean::class
                                .java)
                            if (list.isNullOrEmpty()) {
                                s.data = ArrayList<LiveConfigBean>()
                            } else {
                                s.data = list
                            }
                        } else {
                            // When fromJson returns null the raw data string is stored instead, so
                            // data is always set once the data key exists.
                            val fromJson = it.fromJson(LiveConfigBean::class.java)
                            if (fromJson != null) {
                                s.data = fromJson
                            }else{
                                s.data = it
                            }
                        }
                    }
                }
            }
            return Pair(p1.getEmpty(), s)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
        }
        // Reached only after a caught Error: pairs the text with a fresh default result.
        return Pair(p1.getEmpty(), BaseResult<Any>())
    }
}

/*
 * Parses a raw user-detail response into an untyped BaseResult, paired with the input string after
 * getEmpty. Only non-empty strings starting with "{" are read, and any other input yields a
 * default result. Data becomes a list when bracketed, otherwise a PraticeUserDetailBean, and the
 * raw text when fromJson returns null.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.brivonia.wzhxl.model.PraticeUserDetailBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object DpUserDetailParser : Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            if (it.isNotEmpty()) {
                if (it.startsWith("{")) {
                    val json = JSONObject(it)
                    if (json.has("code")) {
                        baseResult.code = json.getString("code")
                    }
                    if (json.has("message")) {
                        baseResult.message = json.getString("message")
                    }
                    if (json.has("data")) {
                        val objectData = json.getString("data")
                        val clazz = PraticeUserDetailBean::class.java
                        if (clazz == String::class.java) {
                            baseResult.data = objectData
                        } else {
                            var isParsed = false
                            // Bracketed text becomes a list, or an empty list when nothing parses,
                            // and isParsed keeps the object parse below from also running.
                            if (objectData.startsWith("[") && objectData.endsWith("]")) {
                                val list = objectData.jsonToArrayList(clazz)
                                baseResult.data = if (list?.isNotEmpty() == true) {
                                    list
                                } else {
                                    ArrayList<PraticeUserDetailBean?>()
                                }
                                isParsed = true
                            }
                            if (!isParsed) {
                                val target = objectData.fromJson(clazz)
                                // When fromJson gives null, the raw data text is kept, so
                                // downstream mappers must check the data's type.
                                baseResult.data = if (target == null) {
                                    objectData
                                } else {
                                    target
                                }
                            }
                        }
                    }
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}

/*
 * Turns a raw response string into a pair: the string passed through getEmpty, and an untyped
 * BaseResult filled from the top-level code, message and data keys. A key that is absent leaves
 * its field unset.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

internal object InitDataAsyncErrorParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(it: String) = PresenterUtils.run {
        return@run try {
            val baseResult = BaseResult<Any>()
            // Only text starting with "{" is parsed. Anything else, including an empty string,
            // gives a result with no fields set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject: JSONObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    baseResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns the text form of the value, so a nested array or object
                    // arrives as JSON text and is decoded again below.
                    val data = jsonObject.getString("data")
                    if (VideoPlayDetailBean::class.java == String::class.java) {
                        baseResult.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = jsonToArrayList(data, VideoPlayDetailBean::class.java)
                            // A null or empty list becomes a new empty ArrayList, so bracketed
                            // text always yields a list. For example, "[]" gives an empty list.
                            if (!list.isNullOrEmpty()) {
                                baseResult.data = list
                            } else {
                                baseResult.data = ArrayList<VideoPlayDetailBean>()
                            }
                        } else {
                            // If fromJson returns null, the raw data text is stored instead of a
                            // bean.
                            fromJson(data, VideoPlayDetailBean::class.java).also {
                                it?.run {
                                    baseResult.data = this
                                } ?: run {
                                    baseResult.data = data
                                }
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

/*
 * Turns a raw response body into a pair of that body and an untyped BaseResult whose data is an
 * APPVersionBean, a list of them, or the raw data text. Code and message are copied only when
 * their keys exist. A body that is empty or does not start with a brace yields a BaseResult with
 * nothing set. The steps match BooKAdParser line for line except for the bean class.
 */
package com.brivonia.wzhxl.ui.main

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object AppVersionParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Only object-shaped bodies are read, so a body such as "[...]" or "" goes straight to
            // the pair with an empty result.
            if (!it.isEmpty() && it.startsWith("{")) {
                val `object` = JSONObject(it)
                if (`object`.has("code")) {
                    baseResult.code = `object`.getString("code")
                }
                if (`object`.has("message")) {
                    baseResult.message = `object`.getString("message")
                }
                if (`object`.has("data")) {
                    // getString gives back the data value as text even when it is a nested object
                    // or array, so the shape checks below work on its serialized form.
                    val data = `object`.getString("data")
                    if (APPVersionBean::class.java == String::class.java) {
                        baseResult.data = data
                    } else {
                        var resultData = true
                        // A bracket-wrapped value such as "[{...},{...}]" is read as a list; a
                        // null or empty conversion still stores an empty ArrayList, so data is set
                        // in this case.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val res = jsonToArrayList(data, APPVersionBean::class.java)
                            if (res.isNullOrEmpty()) {
                                baseResult.data = ArrayList<Any>()
                            } else {
                                baseResult.data = res
                            }
                            // Clearing the flag keeps the single-object parse below from running
                            // on list text.
                            resultData = false
                        }
                        if (resultData) {
                            // Text that is not bracket-wrapped is tried as one APPVersionBean, and
                            // if that gives null, data keeps the raw string instead.
                            val resultObj = data.fromJson(APPVersionBean::class.java)
                            if (resultObj != null) {
                                baseResult.data = resultObj
                            } else {
                                baseResult.data = data
                            }
                        }
                    }
                }
            }
            Pair(it.getEmpty(), baseResult)
        } catch (e: Error) {
            // Only Error subclasses end up here, and the returned result then has no code, message
            // or data.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

/*
 * Parses raw verification response text into a BaseResult and pairs it with the text, which is the
 * shape that VerifyLoginCodeResult and VerifyLoginCodeErrorHandler consume. Text that is empty or
 * does not start with "{" yields a BaseResult with untouched fields. The code, message and data
 * keys are each copied only when present, so an absent key leaves its field unset. If an Error is
 * thrown while parsing, it is logged and a fresh, empty BaseResult is returned instead.
 */
package com.brivonia.meditation.business.mine.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 登录验证码验证结果解析
 */
object VerifyLoginCodeParser : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        return try {
            val baseResult: BaseResult<Any?> = PresenterUtils.run {
                val baseResult = BaseResult<Any?>()
                // Example: {"code":"1","message":"ok","data":"abc"} gives code "1", message "ok"
                // and data "abc", while plain text such as ok skips parsing entirely.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val jsonObject = JSONObject(it)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        // getString returns a non-string value such as an object or array as its
                        // JSON text, and that text is what ends up in data.
                        val dataResult = jsonObject.getString("data")
                        if (String::class.java == String::class.java) {
                            baseResult.data = dataResult
                        } else {
                            if (dataResult.startsWith("[") && dataResult.endsWith("]")) {
                                val jsonToArray = jsonToArrayList(dataResult, String::class.java)
                                if (!jsonToArray.isNullOrEmpty()) {
                                    baseResult.data = jsonToArray
                                } else {
                                    baseResult.data = ArrayList<String>()
                                }
                                return@run baseResult
                            }
                            val fromJson: String? = fromJson(dataResult, String::class.java)
                            if (fromJson != null) {
                                baseResult.data = fromJson
                            } else {
                                baseResult.data = dataResult
                            }
                        }
                    }
                }
                baseResult
            }

            // The first element carries the raw response text passed through getEmpty.
            Pair(getEmpty(it), baseResult)
        } catch (error: Error) {
            LogUtils.loge(error, "请求出错")
            Pair(getEmpty(it), BaseResult<Any?>())
        }
    }
}

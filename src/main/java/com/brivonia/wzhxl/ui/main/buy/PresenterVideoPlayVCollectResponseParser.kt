/*
 * Turns a raw response string into a pair: the result of getEmpty on that string, and a
 * BaseResult. The BaseResult takes the body's code, message and data, and each one is copied only
 * when its key is present. A response that is empty or does not start with "{" gives a BaseResult
 * with nothing set.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterVideoPlayVCollectResponseParser : Function1<String, Pair<String, BaseResult<Any>>> {
    //网络请求结果解析
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: String): Pair<String, BaseResult<Any>> =
        try {
            val baseReboot = BaseResult<Any>()
            if (!response.isEmpty() && response.startsWith("{")) {
                val jsonObject = JSONObject(response)
                if (jsonObject.has("code")) {
                    baseReboot .code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    baseReboot.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val dataString = jsonObject.getString("data")
                    if (String::class == String::class) {
                        // The data text is stored as it stands, so {"code":"1","data":{"id":1}}
                        // stores the string {"id":1} as data.
                        baseReboot.data = dataString
                    } else {
                        if (dataString.startsWith("[") && dataString.endsWith("]")) {
                            val list =
                                dataString.jsonToArrayList(String::class.java)
                            if (list?.isNotEmpty() == true) {
                                baseReboot.data = list
                            } else {
                                baseReboot.data = ArrayList<Any>()
                            }
                        } else {
                            val result = dataString.fromJson(String::class.java)
                            if (result != null) {
                                baseReboot.data = result
                            } else {
                                baseReboot.data = dataString
                            }
                        }
                    }
                }
            }
            response.getEmpty() to baseReboot
        }catch (error:Error){
            // Only Error subclasses are caught here, and in that case the pair carries a fresh
            // BaseResult. Exceptions thrown by the JSON calls are not caught and reach the caller.
            LogUtils.loge(error, "请求出错")
            response.getEmpty() to BaseResult()
        }
}

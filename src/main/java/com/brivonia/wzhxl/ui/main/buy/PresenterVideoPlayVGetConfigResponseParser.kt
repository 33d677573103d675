/*
 * Parses a raw response into a pair: the result of getEmpty on the string, and a BaseResult whose
 * code, message and data are copied when their keys are present. The data text is decoded against
 * ConfigBean. A response that is empty or does not start with "{" leaves the BaseResult unset.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PresenterVideoPlayVGetConfigResponseParser : Function1<String, Pair<String, BaseResult<Any>>> {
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
                    if (ConfigBean::class == String::class) {
                        baseReboot.data = dataString
                    } else {
                        // Array text becomes a ConfigBean list. A null or empty list is stored as
                        // a new empty ArrayList, so "[]" gives an empty list.
                        if (dataString.startsWith("[") && dataString.endsWith("]")) {
                            val list =
                                dataString.jsonToArrayList(ConfigBean::class.java)
                            if (list?.isNotEmpty() == true) {
                                baseReboot.data = list
                            } else {
                                baseReboot.data = ArrayList<Any>()
                            }
                        } else {
                            // Any other text is parsed as one ConfigBean, and when fromJson
                            // returns null the raw text is kept as data.
                            val result = dataString.fromJson(ConfigBean::class.java)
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
            // Only Error subclasses are caught, which gives a fresh BaseResult. Exceptions from
            // the JSON calls propagate to the caller.
            LogUtils.loge(error, "请求出错")
            response.getEmpty() to BaseResult()
        }
}

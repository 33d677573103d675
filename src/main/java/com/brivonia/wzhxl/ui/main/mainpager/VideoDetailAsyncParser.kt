/*
 * Parses a raw video-detail response string into a pair: the string passed through getEmpty, and
 * an untyped BaseResult, which is the input VideoDetailAsyncMapper expects. Code, message and data
 * are each read only when their key is present. Data becomes a list, a single bean or the raw
 * text, depending on its shape.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList

import org.json.JSONObject

object VideoDetailAsyncParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(result: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Input that is empty or does not start with a brace returns a result with no fields
            // assigned.
            if (result.isNotEmpty() && result.startsWith("{")) {
                val json = JSONObject(result)
                if (json.has("code")) {
                    baseResult.code = json.getString("code")
                }

                if (json.has("message")) {
                    baseResult.message = json.getString("message")
                }
                // Data is read with getString, so an object or array value arrives as its JSON
                // text.
                if (json.has("data")) {
                    //data数据
                    val dataJson = json.getString("data")
                    if (VideoDetailBean::class.java == String::class.java) {
                        baseResult.data = dataJson
                    } else {
                        //判断是不是数组
                        if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                            val list = jsonToArrayList(dataJson, VideoDetailBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                baseResult.data = list
                            } else {
                                // A null or empty parsed list still yields an empty list, so data
                                // is not left unassigned.
                                baseResult.data = arrayListOf<VideoDetailBean>()
                            }
                        } else {
                            val data = fromJson<VideoDetailBean>(dataJson, VideoDetailBean::class.java)
                            if (data != null) {
                                baseResult.data = data
                            } else {
                                // When the text cannot be mapped to VideoDetailBean, the raw
                                // string is stored instead, so data is still filled.
                                baseResult.data = dataJson
                            }
                        }
                    }
                }
            }

            result.getEmpty() to baseResult
        } catch (e: Error) {
            // When an Error is caught, it is logged and a fresh empty BaseResult is paired with
            // the input.
            LogUtils.loge(e, "请求出错")
            return result.getEmpty() to BaseResult()
        }
    }
}

/*
 * Parses a raw response into a pair of that text and a loose BaseResult, reading data as a list or
 * a single VipUserBean where it can. Text not starting with { keeps an empty BaseResult.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ResponseParser: Function1<String,Pair<String,BaseResult<Any>>>{
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val jsonObject = BaseResult<Any>()
            if (!it.isNullOrEmpty() && it.startsWith("{")) {
                val dataJsonObject = JSONObject(it)
                if (dataJsonObject.has("code")) {
                    jsonObject.code = dataJsonObject.getString("code")
                }
                if (dataJsonObject.has("message")) {
                    jsonObject.message = dataJsonObject.getString("message")
                }
                if (dataJsonObject.has("data")) {
                    // getString returns nested objects and arrays as their JSON text, so the
                    // bracket checks below can tell them apart.
                    val data = dataJsonObject.getString("data")
                    if (VipUserBean::class.java == String::class.java) {
                        jsonObject.data = data
                    } else {
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val dataOne = jsonToArrayList(data, VipUserBean::class.java)
                            // A null or empty list, e.g. data [], is stored as a fresh empty
                            // ArrayList.
                            if (dataOne.isNullOrEmpty()) {
                                jsonObject.data = ArrayList<Any>()
                            } else {
                                jsonObject.data = dataOne
                            }
                        } else {
                            val jsonObjectFromJson = fromJson<VipUserBean>(data, VipUserBean::class.java)
                            // If the object text does not parse into a VipUserBean, the raw data
                            // string is kept instead.
                            if (jsonObjectFromJson == null) {
                                jsonObject.data = data
                            } else {
                                jsonObject.data = jsonObjectFromJson
                            }
                        }
                    }
                }
            }
            Pair(
                getEmpty(it),
                jsonObject
            )
        } catch (e: Error) {
            // The fallback still returns the text, paired with an empty BaseResult.
            LogUtils.loge(e, "请求出错")
            Pair(
                getEmpty(it),
                BaseResult<Any>()
            )
        }
    }

}

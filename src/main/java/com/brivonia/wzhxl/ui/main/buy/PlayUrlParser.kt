/*
 * Turns a raw response string into a pair of a string and a loosely typed result, reading code,
 * message and data from a JSON object. Input that is empty or does not begin with "{" yields a
 * result with nothing set. The mappers in this package later narrow the data by type.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object PlayUrlParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> = try {
        var curData: Any? = null
        val curResult = BaseResult<Any>()
        if (it.isNotEmpty()) {
            if (it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    curResult.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    curResult.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // getString returns the data member as text, so an object or array is parsed
                    // again from that text below.
                    val dataJx: String? = jsonObject.getString("data")
                    if (VideoPlayDetailBean::class.java == String::class.java) { //基本类型直接返回
                        curData = dataJx
                    } else {
                        // A bracketed array becomes a list of play details, or an empty list when
                        // parsing gives nothing. For example, {"code":"1","data":[]} gives code
                        // "1" and an empty ArrayList as data.
                        if (dataJx!!.startsWith("[") && dataJx.endsWith("]")) {
                            val list = jsonToArrayList(dataJx, VideoPlayDetailBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                curData = list
                            } else {
                                curData = ArrayList<VideoPlayDetailBean>()
                            }
                        } else {
                            // When parsing the object gives null, the raw data text is kept as
                            // data instead.
                            curData = fromJson(dataJx, VideoPlayDetailBean::class.java)
                            curData = curData ?: dataJx
                        }
                    }
                }
            }
        }
        if (curData != null) {
            curResult.data = curData
        }
        Pair(it.getEmpty(), curResult)
    } catch (e: Error) {
        // On a caught Error it logs and returns a fresh result beside the input.
        LogUtils.loge(e, "请求出错")
        Pair(it.getEmpty(), BaseResult())
    }
}

/*
 * Parses a raw JSON body into a BaseResult and pairs it with the original text, so later steps can
 * read both.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 解析网络数据
 * */
object PresenterPlayPeriodListParse : (String) -> Pair<String, BaseResult<Any?>> {
    override fun invoke(jsonBody: String): Pair<String, BaseResult<Any?>> {
        val baseResult = BaseResult<Any?>()
        // An empty body skips parsing and returns a BaseResult with default fields, while a body
        // that is not JSON makes JSONObject throw.
        if (jsonBody.isNotEmpty()) {
            val json = JSONObject(jsonBody)
            if (json.has("code")){
                baseResult.code = json.getString("code")
            }
            if (json.has("message")){
                baseResult.message = json.getString("message")
            }
            if (json.has("data")){
                // getString returns the data value as text even when it holds an array or an
                // object.
                val dataString = json.getString("data")
                val isArrayJson = dataString.startsWith("[")
                if (isArrayJson) {
                    // Text that both starts with [ and ends with ] is parsed as a BgmBean list,
                    // and a null or empty parse gives an empty ArrayList, so data is never null on
                    // this path.
                    if (dataString.endsWith("]")){
                        val analysisJsonToList = dataString.jsonToArrayList(BgmBean::class.java)
                        if (analysisJsonToList?.isNotEmpty() == true){
                            baseResult.data = analysisJsonToList
                        }else{
                            baseResult.data = ArrayList<BgmBean>()
                        }
                    }else{
                        // Anything else, such as an object or a number, is kept in its string
                        // form.
                        baseResult.data = dataString
                    }
                } else {
                    baseResult.data = dataString
                }
            }
        }
        return jsonBody to baseResult
    }
}

/*
 * Parses a raw response into a BaseResult<Any>, reading code, message and data only when the text
 * starts with "{", and pairs it with getEmpty applied to the raw text. The data field is read as
 * text and then sorted by its first and last characters into a list of beans, a single bean or the
 * raw text.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.ParentInteretingBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

// Turns the raw response into a BaseResult whose data is a bean, a list of beans or the raw string.
object FindBusinessTagParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(response: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Empty text, or text not starting with "{", skips all parsing and returns a
            // BaseResult with none of the fields set.
            if (response.isNotEmpty()) {
                if (response.startsWith("{")) {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.has("code")) {
                        baseResult.code = jsonObject.getString("code")
                    }
                    if (jsonObject.has("message")) {
                        baseResult.message = jsonObject.getString("message")
                    }
                    if (jsonObject.has("data")) {
                        // data is taken as text so its enclosing brackets can be tested before
                        // choosing how to parse it.
                        val jsonResult = jsonObject.getString("data")
                        if (ParentInteretingBean::class.java as Class<*> == String::class.java) {
                            baseResult.data = jsonResult
                        } else {
                            // A bracketed array becomes a bean list; a null or empty parse becomes
                            // an empty ArrayList, so data is never null on this path.
                            if (jsonResult.startsWith("[") && jsonResult.endsWith("]")) {
                                val parentItemList =
                                    jsonResult.jsonToArrayList(ParentInteretingBean::class.java)
                                if (parentItemList.isNullOrEmpty()) {
                                    baseResult.data = ArrayList<Any>()
                                } else {
                                    baseResult.data = parentItemList
                                }
                            } else {
                                // Other text is tried as one bean, and if fromJson returns null
                                // the raw text is kept as data.
                                val objectBean = fromJson(jsonResult, ParentInteretingBean::class.java)
                                if (objectBean != null) {
                                    baseResult.data = objectBean
                                } else {
                                    baseResult.data = jsonResult
                                }
                            }
                        }
                    }
                }
            }
            Pair(getEmpty(response), baseResult)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // On a caught Error the pair holds a fresh BaseResult with no fields set.
            Pair(getEmpty(response), BaseResult<Any>())
        }
    }
}

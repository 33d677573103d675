/*
 * Turns a raw JSON response into a pair of the getEmpty form of the input and a BaseResult<Any>
 * holding the top-level code, message and data values. Because data targets String,
 * {"code":"1","data":"ok"} gives code "1" and data "ok".
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses raw response string into a pair of (response string, BaseResult).
 */
internal object FinishTaskResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty input or input not starting with "{" gives an empty BaseResult.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsObject = JSONObject(it)
                // An absent key leaves the matching field at its BaseResult default.
                if (jsObject.has("code")) {
                    result.code = jsObject.getString("code")
                }
                if (jsObject.has("message")) {
                    result.message = jsObject.getString("message")
                }
                if (jsObject.has("data")) {
                    val dataBean = jsObject.getString("data")
                    // Both sides are String, so the test is true and data holds the raw text of
                    // the data value, even when that value is an array or object.
                    if (String::class.java==String::class.java){
                        result.data=dataBean
                    }else {
                        if (dataBean.startsWith("[") && dataBean.endsWith("]")) {
                            val list = jsonToArrayList(dataBean, String::class.java)
                            if (list == null || list.isEmpty()) {
                                result.data = ArrayList<String>()
                            } else {
                                result.data = list
                            }
                        } else {
                            val bean = fromJson(dataBean, String::class.java)
                            if (bean != null) {
                                result.data = bean
                            } else {
                                result.data = dataBean
                            }
                        }
                    }
                }
                Pair(getEmpty(it),result)
            }else{
                Pair(getEmpty(it), BaseResult())
            }
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(getEmpty(it), BaseResult())
        }
    }
}

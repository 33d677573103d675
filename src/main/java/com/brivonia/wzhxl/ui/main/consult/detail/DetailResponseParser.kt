/*
 * Turns a raw JSON response into a pair of the getEmpty form of the input and a BaseResult whose
 * code, message and data come from the top-level keys. The data value is typed as
 * CourseDetailBean: a JSON array becomes a list of beans, an object becomes one bean, and text
 * that fromJson cannot map stays as the raw string.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses raw response string into a pair of (response string, BaseResult<Any>).
 */
internal object DetailResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Input that is empty or does not start with "{", such as "" or "[1]", yields an empty
            // BaseResult.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsObject = JSONObject(it)
                if (jsObject.has("code")) {
                    result.code = jsObject.getString("code")
                }
                if (jsObject.has("message")) {
                    result.message = jsObject.getString("message")
                }
                if (jsObject.has("data")) {
                    val dataBean = jsObject.getString("data")
                    // CourseDetailBean is not String, so this test fails and the else branch picks
                    // the data type.
                    if (CourseDetailBean::class.java==String::class.java){
                        result.data=dataBean
                    }else {
                        if (dataBean.startsWith("[") && dataBean.endsWith("]")) {
                            val list = jsonToArrayList(dataBean, CourseDetailBean::class.java)
                            // A null or empty list is stored as an empty ArrayList, so "data": []
                            // never leaves data null.
                            if (list == null || list.isEmpty()) {
                                result.data = ArrayList<CourseDetailBean>()
                            } else {
                                result.data = list
                            }
                        } else {
                            val bean = fromJson(dataBean, CourseDetailBean::class.java)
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

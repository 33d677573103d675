/*
 * Turns a raw response string into a pair of getEmpty's result for that string and a BaseResult.
 * Depending on the shape of the data field, that result holds a CourseDetailBean, a list of them,
 * or the raw data text. The pair has the shape that ConsultPresenterGetDeatilCourseResult takes.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object ConsultPresenterGetDeatilCourseParser: (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // The do/while(false) runs once, and each break jumps to the return with whatever is
            // filled in so far.
            do {
                // Empty input, or text not opening with a brace, leaves code, message and data
                // unset.
                if (it.isEmpty() || !it.startsWith("{")) break
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    val responseData = jsonObject.getString("data")
                    if (CourseDetailBean::class.java == String::class.java) {
                        result.data = responseData
                        break
                    }
                    // Data not wrapped in square brackets is read as one object; if fromJson gives
                    // null, the raw text is kept as data instead.
                    if (!responseData.startsWith("[") || !responseData.endsWith("]")) {
                        val bean = responseData.fromJson(CourseDetailBean::class.java)
                        if (bean != null) {
                            result.data = bean
                        } else {
                            result.data = responseData
                        }
                        break
                    }
                    // A bracketed value always ends as a list: parsed beans, or an empty ArrayList
                    // when parsing gives null or nothing.
                    val list = responseData.jsonToArrayList(CourseDetailBean::class.java)
                    if (list != null && list.isNotEmpty()) {
                        result.data = list
                        break
                    }
                    result.data = ArrayList<CourseDetailBean>()
                }
            } while (false)
            return Pair(it.getEmpty(), result)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            return Pair(it.getEmpty(), BaseResult())
        }
    }
}

package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses the raw course response into an untyped result whose data may be a CourseDetailBean, the
 * raw string, or a list.
 */
internal object ConsultPresenterGetDeatilCourseParser: (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            val result = BaseResult<Any>()
            // Runs once: each break skips the remaining data cases and jumps to the return.
            do {
                // Empty or non-object input yields a result with no code, message or data.
                if (it.isEmpty() || !it.startsWith("{")) break
                val json1 = JSONObject(it)
                if (json1.has("code")) {
                    result.code = json1.getString("code")
                }
                if (json1.has("message")) {
                    result.message = json1.getString("message")
                }
                if (json1.has("data")) {
                    val responseData = json1.getString("data")
                    if (CourseDetailBean::class.java == String::class.java) {
                        result.data = responseData
                        break
                    }
                    // Text not bracketed on both ends is treated as one object; if it doesn't map,
                    // the raw string is kept.
                    if (!responseData.startsWith("[") || !responseData.endsWith("]")) {
                        val obj2 = responseData.fromJson(CourseDetailBean::class.java)
                        if (obj2 != null) {
                            result.data = obj2
                        } else {
                            result.data = responseData
                        }
                        break
                    }
                    val list3 = responseData.jsonToArrayList(CourseDetailBean::class.java)
                    if (list3 != null && list3.isNotEmpty()) {
                        result.data = list3
                        break
                    }
                    // A null or empty list from jsonToArrayList becomes an empty list.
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

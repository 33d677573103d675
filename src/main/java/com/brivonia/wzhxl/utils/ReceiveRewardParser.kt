/*
 * Parses a raw reward response into a pair of the input string and a BaseResult carrying code,
 * message and data from a JSON object. Data becomes a TaskListBean list for array-shaped text, a
 * single TaskListBean otherwise, or the raw text if that parse yields null; ReceiveRewardConverter
 * later keeps data only when it is a single TaskListBean.
 */
package com.brivonia.wzhxl.utils

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.TaskListBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ReceiveRewardParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            // Non-object input, including an empty string, leaves the BaseResult with nothing set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                JSONObject(it).run {
                    if (has("code")) {
                        baseResult.code = getString("code")
                    }
                    if (has("message")) {
                        baseResult.message = getString("message")
                    }
                    if (has("data")) {
                        // Nested values come back as JSON text, which is why the branches test
                        // leading and trailing brackets.
                        val jsonString = getString("data")
                        if (TaskListBean::class.java == String::class.java) {

                            baseResult.data = jsonString
                        } else if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
                            val jsonArray = jsonString.jsonToArrayList(TaskListBean::class.java)
                            // A null or empty list parse becomes an empty list rather than null.
                            if (jsonArray.isNullOrEmpty()) {
                                baseResult.data = arrayListOf<TaskListBean>()
                            } else {
                                baseResult.data = jsonArray
                            }
                        } else {
                            val data = jsonString.fromJson(TaskListBean::class.java)
                            if (data != null) {

                                baseResult.data = data
                            } else {

                                // If the object parse returns null, the raw data text is kept.
                                baseResult.data = jsonString
                            }
                        }
                    }
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}

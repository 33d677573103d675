/*
 * Parses a raw JSON response string into a BaseResult. Array-shaped data becomes HotTestItemBean
 * objects, and any other data is kept as its string form. The raw text is returned paired with the
 * result so later steps can still read it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HotTestItemBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将返回的json解析成BaseResult，data为数组时解析成量表列表，否则保留字符串
 */
class MainRespGetUserRecommendedScalesInlined1 : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty body skips parsing and returns a result with no fields set.
        if (it.isNotEmpty()) {
            val json = JSONObject(it)
            if (json.has("code")) result.code = json.getString("code")
            if (json.has("message")) result.message = json.getString("message")

            if (json.has("data")) {
                val data = json.getString("data")
                // Text counts as an array only if it both starts with [ and ends with ]. For
                // example, "[{...}]" becomes a list, while "[abc" or "{...}" stays a string.
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val arrayList = jsonToArrayList(data, HotTestItemBean::class.java)
                        // A null or empty parse gives an empty list, so array data is never null.
                        result.data = if (arrayList.isNullOrEmpty()) ArrayList<HotTestItemBean>() else arrayList
                    } else {
                        result.data = data
                    }
                } else {
                    result.data = data
                }
            }
        }
        return Pair(it, result)
    }

    companion object {
        @JvmField
        val INSTANCE = MainRespGetUserRecommendedScalesInlined1()
    }
}

/*
 * Parses a raw response string into a Pair of the unchanged input and an untyped BaseResult. Its
 * data is a CouponBean list when the data field is bracketed, and otherwise its raw text. No
 * exception is caught, so non-empty text that is not a JSON object throws from the JSONObject
 * constructor.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CouponBean
import com.melrenia.des.utils.jsonToArrayList
import kotlin.Pair
import org.json.JSONObject

object MinePresenterLoadMyNumInlinedAsyncListErrorDefault1 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        // 初始化 BaseResult 对象
        val result = BaseResult<Any>()
        // 赋值给BaseResult
        if (it.isNotEmpty()) {
            val obj = JSONObject(it)
            if (obj.has("code")) {
                result.code = obj.getString("code")
            }
            if (obj.has("message")) {
                result.message = obj.getString("message")
            }
            if (obj.has("data")) {
                val dataStr = obj.getString("data")
                // Both brackets are needed for a list parse, so "[abc" stays text; a null or empty
                // parse yields an empty ArrayList.
                if (dataStr.startsWith("[")) {//是否为List?
                    if (dataStr.endsWith("]")) {
                        val list = dataStr.jsonToArrayList(CouponBean::class.java)
                        if (!list.isNullOrEmpty()) {
                            result.data = list
                        } else {
                            result.data = ArrayList<CouponBean>()
                        }
                    } else {//不是列表
                        result.data = dataStr
                    }
                } else {//不是列表

                    result.data = dataStr
                }
            }
        }

        // The first element is the input string as given.
        return Pair(it, result)

    }
}

/*
 * Parses a response body into a pair of the unchanged body and a BaseResult<Any>, turning
 * array-shaped data into a list of LotteryDetailBean.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object LiveConfigAsyncListError1 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Only empty input is skipped, and there is no { check or catch, so text that is not an
        // object makes JSONObject throw to the caller.
        if (it.isNotEmpty()) {
            val jsonObject = JSONObject(it)
            if (jsonObject.has("code")) {
                result.code = jsonObject.getString("code")
            }
            if (jsonObject.has("message")) {
                result.message = jsonObject.getString("message")
            }
            if (jsonObject.has("data")) {
                val data = jsonObject.getString("data")
                // Array-looking text becomes a list, or an empty ArrayList when the parse gives
                // null or nothing; e.g. data "abc" is kept as the string "abc".
                if (data.startsWith("[", false) && data.endsWith("]", false)) {
                    val list = jsonToArrayList(data, LotteryDetailBean::class.java)
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<LotteryDetailBean>()
                    }
                } else {
                    result.data = data
                }
            }
        }
        return Pair(it, result)
    }
}

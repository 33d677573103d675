/*
 * Turns raw response text into a pair of the text, passed through getEmpty, and a BaseResult<Any>
 * whose data is aimed at RecommendVideoTeacherBean. From a JSON object it reads code, message and
 * then data, and the run block returns early once data is settled. A JSON array in data becomes a
 * list. Anything else is tried as one bean and falls back to the raw text.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.brivonia.wzhxl.model.RecommendVideoTeacherBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Parses a raw response into code, message and data (a list, a bean or the raw string).
 */
internal object VideoListRecommendParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResult = BaseResult<Any>()
            run {
                // Empty text, or text not starting with "{", skips parsing and leaves a default
                // BaseResult.
                if (it.isNotEmpty() && it.startsWith("{")) {
                    val bIt = JSONObject(it)
                    if (bIt.has("code"))
                        baseResult.code = bIt.getString("code")
                    if (bIt.has("message"))
                        baseResult.message = bIt.getString("message")
                    // With no data key, as in {"code":"200","message":"ok"}, only code and message
                    // are filled.
                    if (!bIt.has("data"))
                        return@run
                    val json = bIt.getString("data")
                    if (RecommendVideoTeacherBean::class.java == String::class.java) {
                        baseResult.data = json
                        return@run
                    }
                    if (json.startsWith("[") && json.endsWith("]")) {
                        val bean = json.jsonToArrayList(RecommendVideoTeacherBean::class.java)
                        // A null or empty parse result is replaced by a new empty list, so data is
                        // never null on this branch.
                        baseResult.data =
                            if (bean.isNullOrEmpty())
                                arrayListOf<RecommendVideoTeacherBean>()
                            else bean
                        return@run
                    }
                    // When fromJson gives null, data keeps the raw text, so readers must check the
                    // type of data.
                    baseResult.data =  json.fromJson(RecommendVideoTeacherBean::class.java)?: json
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            // An Error is logged, and the input is paired with a default BaseResult.
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}

/*
 * Parses a raw response string into a Pair of it.getEmpty() and an untyped BaseResult. For JSON
 * object input, data becomes a MsgUnReadBean, a list of them, or the raw text. Code and message
 * are copied when present, and empty or non-object input leaves the result unassigned.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgUnReadBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import kotlin.Pair
import org.json.JSONObject

object MinePresenterLoadMyNumInlinedAsyncErrorDefault9 : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        try {
            // 先初始化 BaseResult 对象
            val result = BaseResult<Any>()
            if (it.isNotEmpty()) {
                if (it.startsWith("{")) {  // 判断是否为对象，若是，则赋值给data
                    val obj = JSONObject(it)
                    if (obj.has("code")) {
                        result.code = obj.getString("code")
                    }
                    if (obj.has("message")) {
                        result.message = obj.getString("message")
                    }
                    if (obj.has("data")) {
                        val dataStr = obj.getString("data")
                        // MsgUnReadBean's class never equals String's, so control falls through to
                        // the list and bean branches.
                        if (MsgUnReadBean::class.java == String::class.java) {
                            result.data = dataStr
                        } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {// 是否为list?
                            val list = dataStr.jsonToArrayList(MsgUnReadBean::class.java)
                            if (!list.isNullOrEmpty()) {
                                result.data = list
                            } else {
                                result.data = ArrayList<MsgUnReadBean>()
                            }
                        } else {
                            val obj = dataStr.fromJson(MsgUnReadBean::class.java)
                            if (obj != null) {
                                result.data = obj as Any
                            } else {
                                result.data = dataStr
                            }
                        }
                    }
                }

            }
            return Pair(it.getEmpty(), result)
        } catch (e: Error) {
            // Only Error is caught; a JSONException from malformed input is an Exception and
            // reaches the caller.
            LogUtils.loge(e, "请求出错")
            return Pair(it.getEmpty(), BaseResult<Any>())
        }
    }
}

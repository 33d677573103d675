/*
 * Parses a response body into a BaseResult whose data is kept as text, paired with the json passed
 * through getEmpty. It follows the same steps as ParseAnswerJson, with String as the target type.
 * Input that is empty or does not start with { yields an empty BaseResult.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ParseStringJson :
    (String) -> Pair<String, BaseResult<Any?>>{
    override fun invoke(json: String): Pair<String, BaseResult<Any?>> {
       return try {
            val bean = BaseResult<Any?>()
            // The test only checks the first character, so a body with a leading space is treated
            // as not JSON.
            if (json.isNotEmpty() && json.startsWith("{")) {
                //判断是否是Json 结构
                val jsonObject = JSONObject(json)
                if (jsonObject.has("code")) {
                    bean.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    bean.message = jsonObject.getString("message")
                }

                if (jsonObject.has("data")) {
                    val dataStr = jsonObject.getString("data")
                    // Comparing String's class with itself is always true, so data is always
                    // stored as text; for example, data [1,2] becomes the string "[1,2]".
                    if (String::class.java == String::class.java) {
                        //此处的String 转换是为了返回String
                        bean.data = dataStr
                    } else if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                        //数组格式
                        val list = dataStr.jsonToArrayList(String::class.java)
                        bean.data =
                            if (list != null && list.isNotEmpty()) list else ArrayList<String>()
                    } else {
                        val d = dataStr.fromJson(String::class.java)
                        if (d != null) {
                            bean.data = d
                        } else {
                            bean.data = dataStr
                        }
                    }
                }
            }
            Pair(json.getEmpty(), bean)
        } catch (e: Error) {
            // An Error raised while parsing is logged and replaced by an empty BaseResult paired
            // with the json.
            LogUtils.loge(e, "请求出错")
            Pair(json.getEmpty(), BaseResult<Any?>())
        }
    }
}

/*
 * Parses a stage detail response into a pair of the body, passed through getEmpty, and an untyped
 * BaseResult. It takes the same steps as DetailBooleanParser but with StageDetailBean as the
 * target type. Code and message are copied when present, and data is shaped by what its text looks
 * like.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.brivonia.wzhxl.model.StageDetailBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import kotlin.jvm.functions.Function1
import org.json.JSONObject

internal object StageDetailParser :
    Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // A body that is empty or does not start with "{" returns a result with code, message
            // and data all unset.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val json = JSONObject(it)

                if (json.has("code")) {
                    result.code = json.getString("code")
                }
                if (json.has("message")) {
                    result.message = json.getString("message")
                }
                if (json.has("data")) {
                    val dataJson = json.getString("data")
                    if (StageDetailBean::class == String::class) {
                        result.data = dataJson
                    } else {
                        // Array text such as "[{...},{...}]" gives a list of StageDetailBean, and
                        // an empty ArrayList stands in for a null or empty parse.
                        if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                            val listData = dataJson.jsonToArrayList(StageDetailBean::class.java)
                            result.data = if (listData.isNullOrEmpty()) {
                                ArrayList<StageDetailBean>()
                            } else {
                                listData
                            }
                        } else {
                            // When fromJson returns null, the raw data text is stored instead, so
                            // data may end up as a StageDetailBean, a list or a String.
                            val opt = dataJson.fromJson(StageDetailBean::class.java)
                            if (opt != null) {
                                result.data = opt
                            } else {
                                result.data = dataJson
                            }
                        }
                    }


                }
            }
            Pair(it.getEmpty(), result)
        } catch (e: Error) {
            // An Error during parsing is logged, and an empty BaseResult is paired with the body.
            LogUtils.loge(e, "请求出错")
            Pair(it.getEmpty(), BaseResult())
        }
    }
}

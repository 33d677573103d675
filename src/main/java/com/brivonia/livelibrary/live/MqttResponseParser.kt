/*
 * Turns a raw response string into a pair of that string and a loosely typed BaseResult. It copies
 * code and message when present. It parses data as a list of MqttConfigBean, a single bean, or
 * keeps the raw text. SigResponseParser mirrors it for LiveSigBean.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MqttConfigBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object MqttResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(result: String): Pair<String, BaseResult<Any>>{
        val pair: Pair<String, BaseResult<Any>>
        pair = try {
            val entity = BaseResult<Any>()
            // Input that is empty or does not start with "{" skips parsing and yields an entity
            // with no fields set. For example, "[{}]" gives an empty BaseResult paired with the
            // raw text.
            if (result.isNotEmpty() && result.startsWith("{")) {
                val jsonObj = JSONObject(result)
                if (jsonObj.has("code")) {
                    entity.code = jsonObj.getString("code")
                }
                if (jsonObj.has("message")) {
                    entity.message = jsonObj.getString("message")
                }
                if (jsonObj.has("data")) {
                    // getString returns a nested object or array as JSON text, so the bracket
                    // checks below decide how to parse it again.
                    val data = jsonObj.getString("data")
                    if (MqttConfigBean::class.java == String::class.java) {
                        entity.data = data as Any
                    } else {
                        // For example, data "[]" makes jsonToArrayList return an empty or null
                        // list, and data becomes an empty ArrayList rather than staying unset.
                        if (data.startsWith("[") && data.endsWith("]")) {
                            val list = jsonToArrayList<MqttConfigBean>(data, MqttConfigBean::class.java)
                            if (list != null && list.isNotEmpty()) {
                                entity.data = list as Any
                            } else {
                                entity.data = ArrayList<Any>() as Any
                            }
                        } else {
                            // If the text is neither an array nor a bean that fromJson can read,
                            // data keeps the plain string.
                            var obj = fromJson(data, MqttConfigBean::class.java)
                            if (obj != null) {
                                entity.data = obj
                            } else {
                                entity.data = data as Any
                            }
                        }
                    }
                }
            }

            // The raw text travels with the parsed entity so later steps can still read it.
            getEmpty(result) to entity
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            // This catch returns straight away with a blank BaseResult and skips the assignment to
            // pair.
            return getEmpty(result) to BaseResult<Any>()
        }
        return pair
    }
}

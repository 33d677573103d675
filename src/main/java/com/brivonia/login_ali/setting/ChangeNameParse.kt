/*
 * Turns a raw response body into a (tag, BaseResult<Any>) pair, where the tag is the body's
 * getEmpty() value. A body that starts with "{" is read as a JSON object, and its code, message
 * and data fields are copied when present. Any other body, including an empty one, gives a result
 * with none of these fields set.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object ChangeNameParse : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val bean = BaseResult<Any>()
            // Only a JSON object body is parsed; anything else yields an empty result
            if (it.isNotEmpty() && it.startsWith("{")) {
                val o = JSONObject(it)
                if (o.has("code")) {
                    bean.code = o.getString("code")
                }
                if (o.has("message")) {
                    bean.message = o.getString("message")
                }
                if (o.has("data")) {
                    val dataJson = o.getString("data")
                    // Because clazz is String::class.java, the first branch runs and data holds
                    // the field as getString returns it. For example,
                    // {"code":"1","message":"ok","data":"abc"} gives code "1", message "ok" and
                    // data "abc".
                    val clazz: Class<String> = String::class.java
                    if (clazz == String::class.java) {
                        bean.data = dataJson
                    } else if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                        val listT = jsonToArrayList(dataJson, String::class.java)
                        if (listT.isNullOrEmpty()) {
                            bean.data = arrayListOf<Any>()
                        } else {
                            bean.data = listT
                        }
                    } else {
                        val itemT = dataJson.fromJson(String::class.java)
                        if (itemT == null) {
                            bean.data = dataJson
                        } else {
                            bean.data = itemT
                        }
                    }
                }
            }
            it.getEmpty() to bean
        } catch (e: Error) {
            // Only Error subclasses are caught here. The failure is logged, and an empty result is
            // returned with the same tag.
            LogUtils.loge(e, "请求出错")
            (it.getEmpty() to BaseResult<Any>())
        }
    }
}

/*
 * Turns the delete-word response text into a pair of a value derived from the text and a
 * BaseResult. Only text starting with "{" is parsed; empty text or any other shape gives a default
 * BaseResult. Code, message and data are copied only when present. Throwables of type Error are
 * logged and replaced by a default result.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object DeleteWordParse : Function1<String, Pair<String, BaseResult<Any>>> { override fun invoke(p1: String): Pair<String, BaseResult<Any>> { 
    return try {
        val result = BaseResult<Any>() //默认回调的结果
        if (p1.isNotEmpty()) if (p1.startsWith("{")) { //如果是json对象类型的数据
            val json = JSONObject(p1)
            if (json.has("code")) result.code = json.getString("code") //如果json中有code，那么就增加code
            if (json.has("message")) result.message = json.getString("message") //如果json中有msg,那么就增加msg
            if (json.has("data")) run dataResult@ {  //去获取结果中的data参数，如果data包含的参数可以转为String，那么就转为String，否则就使用gson转化(如果json数组中包含元素，那么转化为数组)
                // getString gives the data field as text, and the branch below stores that text
                // directly.
                val data = json.getString("data")
                if (String::class.java == String::class.java) {
                    result.data = data
                    return@dataResult
                }
                // For array-shaped text, an empty or unconvertible list becomes an empty ArrayList
                // instead of null.
                if (data.startsWith("[") && data.endsWith("]")) {
                    val dataList = data.jsonToArrayList(String::class.java)
                    (dataList as? Collection<String>)?.let {
                        if (it.isNotEmpty()) {
                            result.data = dataList
                            return@dataResult
                        }
                    }
                    result.data = arrayListOf<String>()
                    return@dataResult
                }
                // If fromJson returns null, the raw text is kept.
                result.data = data.fromJson(String::class.java)?:data
            }
        } //else json数组 json基础类型

        p1.empty to result
    }catch (e: Error){
        LogUtils.loge(e, "请求出错")
        p1.empty to BaseResult<Any>()
    }
}}

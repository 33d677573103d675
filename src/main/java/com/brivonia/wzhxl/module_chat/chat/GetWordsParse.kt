/*
 * Parses the word-list response into a pair of the unchanged text and a BaseResult, copying code
 * and message when present. Empty text gives a default result. Text that is not a JSON object
 * makes the JSONObject constructor throw, and the exception is not caught here.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

internal object GetWordsParse : Function1<String, Pair<String, BaseResult<Any>>> { override fun invoke(p1: String): Pair<String, BaseResult<Any>> {
    val result = BaseResult<Any>() //默认回调的结果
    if (p1.isNotEmpty()) {
                val json = JSONObject(p1)
                if (json.has("code")) result.code = json.getString("code") //如果json中有code，那么就增加code
                if (json.has("message")) result.message = json.getString("message") //如果json中有msg,那么就增加msg
                if (json.has("data")) run dataResult@{  //data是json数组时转为WordListBean列表，否则保留字符串
                    val data = json.getString("data")
                    // Example: data "[]" gives an empty or null list, so the else branch stores an
                    // empty ArrayList. Non-array data is kept as plain text.
                    if (data.startsWith("[") && data.endsWith("]")) {
                        val dataList = data.jsonToArrayList(WordListBean::class.java)
                        if ((dataList as? Collection<WordListBean>)?.isNotEmpty() == true) {
                            result.data = dataList
                        } else {
                            result.data = arrayListOf<WordListBean>()
                        }
                    } else result.data = data
                }
    }

    return p1 to result
}}

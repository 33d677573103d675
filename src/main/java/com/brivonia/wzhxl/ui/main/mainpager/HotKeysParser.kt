/*
 * Parses response text into an untyped BaseResult, copying code and message when present and
 * keeping data either as a HotKeyBean list or as raw text. It returns the input text together with
 * the result, so later steps such as HotKeysMapper get both.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object HotKeysParser : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // Empty text skips parsing and yields a blank result; non-empty text that is not a JSON
        // object makes the JSONObject constructor throw.
        if (it.isNotEmpty()) {
            JSONObject(it).apply { //第一层分解之后的数据
                //code
                if (this.has("code")) {
                    result.code = this.getString("code")
                }
                //message
                if (this.has("message")) {
                    result.message = this.getString("message")
                }
                //data
                if (this.has("data")) {
                    this.getString("data").apply { //第二层分解之后的数据
                        //保存data
                        if (startsWith("[")) {//如果是一个【】数组
                            if (endsWith("]")) {//如果数据完整、没有缺失，进行Json解析
                                val hotSearchBeans = this.jsonToArrayList(HotKeyBean::class.java)
                                // A null or empty parse still stores a fresh empty list, so data
                                // stays a list.
                                if (hotSearchBeans.isNullOrEmpty()) {
                                    result.data = ArrayList<Any>()
                                } else {
                                    result.data = hotSearchBeans
                                }
                            } else {//如果数据不完整、不充分、有偏差，不能做Json解析，直接存起来
                                result.data = this
                            }
                        } else {//如果不是【】数组
                            result.data = this
                        }
                    }
                }
            }
        }
        return Pair(it, result)
    }
}

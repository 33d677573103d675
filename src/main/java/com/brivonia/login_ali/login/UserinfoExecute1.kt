/*
 * Parses a raw response string into a pair: the string passed through getEmpty, and an untyped
 * BaseResult. Code, message and data are read only when the text is a JSON object. Data becomes a
 * list of UserInfoBean, a single UserInfoBean, or stays the raw data string.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object UserinfoExecute1 : Function1<String, Pair<String, BaseResult<Any>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val result = BaseResult<Any>()
            // Empty text, or text not starting with "{", yields a BaseResult with nothing set.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) {
                    result.code = jsonObject.getString("code")
                }
                if (jsonObject.has("message")) {
                    result.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // org.json's getString returns a nested object or array as its JSON text, so
                    // the bracket checks below work on that text.
                    val data = jsonObject.getString("data")
                    if (UserInfoBean::class.java == String::class.java) {
                        result.data = data
                    } else {
                        // Example: data "[{...}]" is parsed as a list. If the list is null or
                        // empty, an empty ArrayList is stored instead, so data is never null here.
                        if (data.startsWith("[") && data.endsWith("]")) {//统一data里包含2种类型的泛型
                            val list = data.jsonToArrayList(UserInfoBean::class.java)
                            if(list.isNullOrEmpty()){
                                result.data = arrayListOf<UserInfoBean>()
                            }else{
                                result.data = list
                            }
                        } else {
                            // When the text does not parse into a UserInfoBean, the raw data
                            // string is kept as data.
                            val entity = data.fromJson(UserInfoBean::class.java)
                            result.data = entity ?: data
                        }
                    }
                }
            }
            it.getEmpty() to result
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult()
        }
    }

}

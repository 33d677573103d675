/*
 * Turns a raw response string into a (string, BaseResult<Any>) pair. For a JSON object, code,
 * message and data are copied when present, and data is read as a Boolean list or as a single
 * Boolean. getEmpty supplies the pair's first element in both the normal and the caught-error
 * paths.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**

 * 感兴趣标签接口 - 字符串解析

 */

object InterestedTagsStringParser :

    Function1<String, Pair<String, BaseResult<Any>>> {

    override fun invoke(result: String): Pair<String, BaseResult<Any>> {

        return try {

            val basePair = Pair(

                getEmpty(result),

                BaseResult<Any>()

            )

            // Input that is empty or does not start with "{" returns the pair with an unfilled
            // result.
            if (result.isNotEmpty() && result.startsWith("{")) {

                val jsonObject = JSONObject(result)

                if (jsonObject.has("code")) {

                    basePair.second.code = jsonObject.getString("code")

                }

                if (jsonObject.has("message")) {

                    basePair.second.message = jsonObject.getString("message")

                }

                if (jsonObject.has("data")) {

                    // org.json getString also returns nested arrays as their JSON text, which the
                    // bracket check below inspects.
                    val data = jsonObject.getString("data")

                    // The bracket check picks the shape, so "[true,false]" takes the list parse
                    // and "true" takes the single-value parse.
                    if (data.startsWith("[") && data.endsWith("]")) {

                        val list = jsonToArrayList(data, Boolean::class.javaObjectType)

                        // A null or empty list is stored as an empty ArrayList, so data is
                        // non-null on this branch.
                        basePair.second.data = if (list.isNullOrEmpty()) ArrayList<Any>() else list

                    } else {

                        // 无法解析为对象时保留原始字符串
                        basePair.second.data = fromJson(data, Boolean::class.javaObjectType) ?: data

                    }

                }

            }

            basePair

        } catch (error: Error) {

            // A caught Error is logged, and the method returns a pair that holds a fresh
            // BaseResult.
            LogUtils.loge(error, "请求出错")

            Pair(

                getEmpty(result),

                BaseResult()

            )

        }

    }

}

/*
 * Parses a raw response string into a (string, BaseResult<Any>) pair for the home-page config. For
 * a JSON object, code, message and data are copied when present, and data is read as a
 * HomePageConfigBean list or a single bean. If single-bean parsing yields null, the raw data
 * string is kept instead.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.HomePageConfigBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object MainPageConfigStringParser :

    Function1<String, Pair<String, BaseResult<Any>>> {

    /**

     * 解析

     */

    override fun invoke(result: String): Pair<String, BaseResult<Any>> {

        return try {

            val basePair = Pair(

                getEmpty(result),

                BaseResult<Any>()

            )

            // Input that is empty or does not start with "{" yields the pair with an untouched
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

                    // org.json getString gives nested objects and arrays as JSON text, so both
                    // shapes arrive here as strings.
                    val data = jsonObject.getString("data")

                    // An array such as "[{...}]" takes the list path, and an object such as
                    // "{...}" takes the single-bean path.
                    if (data.startsWith("[") && data.endsWith("]")) {

                        val list = jsonToArrayList(data, HomePageConfigBean::class.java)

                        // A null or empty list becomes an empty ArrayList instead of null.
                        basePair.second.data = if (list.isNullOrEmpty()) ArrayList<Any>() else list

                    } else {

                        // 无法解析为对象时保留原始字符串
                        basePair.second.data = fromJson(data, HomePageConfigBean::class.java) ?: data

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

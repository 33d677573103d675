/*
 * Gson helpers that parse JSON into a given class, parse a JSON array into a typed List, and turn
 * a JSON object into Boolean flags that keep the input's keys.
 */
package com.melrenia.des.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.TreeMap

object GsonUtil {
    fun <T> fromJson(json: String?, clazz: Class<T>?): T {
        return Gson().fromJson(json, clazz)
    }

    fun getMapGson(params: String?): String {
        var json = "{}"
        try {
            // TreeMap sorts the keys, and the LinkedHashMap keeps that order. For example,
            // {"x":1,"courseType":3} becomes {"courseType":true,"x":false}.
            val aMapTree = getGson().fromJson<TreeMap<String, JsonElement>>(
                params,
                object : TypeToken<TreeMap<String?, JsonElement?>?>() {
                }.type
            )
            val aMap = LinkedHashMap<String, Any>()
            var aValue: JsonElement
            for ((aKey, aValue1) in aMapTree) {
                aValue = aValue1
                LogUtils.logd("getMapGson key=$aKey---value=$aValue")
                // courseType 在支持的类型列表中时为 true，其余键一律为 false
                if (aKey == "courseType") {
                    // asInt throws for values that cannot be read as an integer. That exception,
                    // like any parse error, is caught below and the function returns "{}".
                    if (listOf(1, 2, 3, 4, 5, 7, 8, 9, 11, 12).contains(aValue.asInt)
                    ) {
                        aMap[aKey] = true
                    } else {
                        aMap[aKey] = false
                    }
                } else {
                    aMap[aKey] = false
                }
            }
            json = toJson(aMap)
            LogUtils.logd("getMapGson json=$json")
        } catch (e: Exception) {
            e.toastException("wwyyCheckSupport map出错")
        }
        return json
    }


    /**
     * 解析json字符串转换为List
     * @param json json数组字符串
     */
    fun <T> parseString2List(json: String?, clazz: Class<*>): List<T> {
        val type = ParameterizedTypeImpl(clazz)
        // The hand-built type stands for List<clazz>, so Gson decodes each element as clazz.
        return Gson().fromJson<Any>(json, type) as List<T>
    }

    class ParameterizedTypeImpl(var clazz: Class<*>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            // MutableList::class.java is java.util.List, so Gson creates its default list
            // implementation.
            return MutableList::class.java
        }
    }
}

/*
 * Turns a raw background-music response body into the body paired with a BaseResult holding its
 * code, message and data. A bracketed data value becomes a BgmBean list, and any other value is
 * kept as text. An empty body yields a default result.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses the background music list response. */
internal object BgmListParser : Function1<String, Pair<String, BaseResult<Any?>>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any?>> {
        val result: BaseResult<Any?> = BaseResult()
        if (it.isNotEmpty()) {
            val obj = JSONObject(it)
            if (obj.has("code")) result.code = obj.getString("code")
            if (obj.has("message")) result.message = obj.getString("message")
            if (obj.has("data")) {
                val part = obj.getString("data")
                if (part.startsWith("[")) {
                    if (part.endsWith("]")) {
                        val list = jsonToArrayList(part, BgmBean::class.java)
                        // An empty or null list is stored as an empty list, so a bracketed data
                        // value never leaves data null.
                        if (list.isNullOrEmpty()) result.data = arrayListOf<Any>()
                        else result.data = list
                    } else result.data = part
                } else result.data = part
            }
        }
        return it to result
    }
}

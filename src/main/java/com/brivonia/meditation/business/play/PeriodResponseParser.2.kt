package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * Returns the raw body paired with the parsed result. An empty body gives a BaseResult with no
 * fields set.
 */
object PeriodResponseParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val baseResult = BaseResult<Any>()
        if (it.isNotEmpty()) {
            // JSONObject throws on text that is not a JSON object.
            val json = JSONObject(it)
            // Missing keys leave the matching field at its default.
            if (json.has("code")) {
                baseResult.code = json.getString("code")
            }
            if (json.has("message")) {
                baseResult.message = json.getString("message")
            }
            if (json.has("data")) {
                val data = json.getString("data")
                // A JSON array is turned into a list, anything else is kept as the raw string
                if (data.startsWith("[")) {
                    if (data.endsWith("]")) {
                        val rs = data.jsonToArrayList(PeriodMeditionBean::class.java)
                        // An array that decodes to null or to no items becomes an empty list, so
                        // array data is never null.
                        if (rs.isNullOrEmpty()) {
                            baseResult.data = ArrayList<PeriodMeditionBean>()
                        } else {
                            baseResult.data = rs
                        }
                    } else {
                        baseResult.data = data
                    }
                } else {
                    baseResult.data = data
                }
            }
        }
        return Pair(it, baseResult)
    }

}

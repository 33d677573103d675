/*
 * Parses a raw JSON response into a BaseResult<Any>, copying code and message when present. It
 * returns the result paired with the input, so the raw text reaches MiniShopOrderToResult.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.model.WechatOrderBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/**
 * 将string数据通过 json 解析 转换成 字节的 BaseResult 类型数据
 */
object MiniShopOrderParser : (String) -> Pair<String, BaseResult<Any>> {       //微购订单解析
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        val result = BaseResult<Any>()
        // An empty string skips parsing and yields a result with only default fields.
        if (it.isNotEmpty()) {
            // Text that is not a JSON object makes JSONObject throw JSONException, which is not
            // caught here.
            val json = JSONObject(it)
            if (json.has("code")) {
                result.code = json.getString("code")
            }
            if (json.has("message")) {
                result.message = json.getString("message")
            }
            if (json.has("data")) {
                val data = json.getString("data")
                // For example, data [ {...} ] becomes a list, while data {"a":1} or 5 stays as its
                // string text.
                if (data.startsWith("[") && data.endsWith("]")) {       //以 [ ] 包裹的数据按列表解析
                    val list = data.jsonToArrayList(WechatOrderBean::class.java)
                    // A null or empty parse becomes a new empty ArrayList, so array data never
                    // yields null.
                    if (!list.isNullOrEmpty()) {
                        result.data = list
                    } else {
                        result.data = ArrayList<WechatOrderBean>()
                    }
                } else {
                    result.data = data
                }
            }
        }
        return it to result
    }
}

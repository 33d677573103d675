/*
 * Turns a raw response string into a pair of it.getEmpty() and a BaseResult<Any>. Fields are
 * filled only when the text is non-empty and starts with "{"; any other input yields an empty
 * BaseResult.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

object JsonResponseParser : (String) -> Pair<String, BaseResult<Any>> {

    override fun invoke(it: String): Pair<String, BaseResult<Any>> = PresenterUtils.run {
        try {
            val baseResult = BaseResult<Any>()
            // Each of code, message and data is copied only when its key is present, so missing
            // keys leave the BaseResult defaults.
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                if (jsonObject.has("code")) baseResult.code = jsonObject.getString("code")
                if (jsonObject.has("message")) baseResult.message = jsonObject.getString("message")
                if (jsonObject.has("data")) {
                    val dataJson = jsonObject.getString("data")
                    if (String::class.java == VipUserBean::class.java) {
                        baseResult.data = dataJson
                    } else if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                        val dataList = dataJson.jsonToArrayList(VipUserBean::class.java)
                        if (dataList?.isNotEmpty() == true) {
                            baseResult.data = dataList
                        } else {
                            baseResult.data = ArrayList<VipUserBean>()
                        }
                    } else {
                        // Object-shaped data is parsed as a VipUserBean; if that gives null, the
                        // raw data string is stored instead.
                        val dataBean: Any? = dataJson.fromJson(VipUserBean::class.java)
                        if (dataBean != null) {
                            baseResult.data = dataBean
                        } else {
                            baseResult.data = dataJson
                        }
                    }
                }
            }
            it.getEmpty() to baseResult
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            it.getEmpty() to BaseResult<Any>()
        }
    }
}

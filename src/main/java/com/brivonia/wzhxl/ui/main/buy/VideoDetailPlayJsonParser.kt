/*
 * Builds a pair of getEmpty applied to the body and a BaseResult<Any> from a play-detail response,
 * taking code and message as text and deciding the data shape from the text of the data field.
 * When the body is empty or does not start with a brace, the BaseResult comes back with nothing
 * set.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import org.json.JSONObject

/** Parses a raw response into a [BaseResult] whose data is a [VideoPlayDetailBean], a list of them, or the raw string. */
object VideoDetailPlayJsonParser : (String) -> Pair<String, BaseResult<Any>> {
    override fun invoke(it: String): Pair<String, BaseResult<Any>> {
        return try {
            val baseResultTemp = BaseResult<Any>()
            if (it.isNotEmpty() && it.startsWith("{")) {
                val jsonObject = JSONObject(it)
                // Missing keys keep the BaseResult defaults; getString renders non-string values
                // as text, so a numeric code 0 is stored as "0".
                if (jsonObject.has("code")) {
                    baseResultTemp.code = jsonObject.getString("code")
                }

                if (jsonObject.has("message")) {
                    baseResultTemp.message = jsonObject.getString("message")
                }
                if (jsonObject.has("data")) {
                    // For an object or array value, getString gives its JSON text, which the
                    // bracket test below then inspects.
                    val dataStr = jsonObject.getString("data")
                    if (VideoPlayDetailBean::class.java == String::class.java) {
                        baseResultTemp.data = dataStr
                    } else {
                        // A value like "[...]" becomes a list; when that list is null or empty, a
                        // fresh empty list is stored so data is not null here.
                        if (dataStr.startsWith("[") && dataStr.endsWith("]")) {
                            val list = jsonToArrayList(dataStr, VideoPlayDetailBean::class.java)
                            if (!list.isNullOrEmpty()) {
                                baseResultTemp.data = list
                            } else {
                                baseResultTemp.data = arrayListOf<VideoPlayDetailBean>()
                            }
                        } else {
                            // A non-bracketed value is tried as one bean; a null result keeps the
                            // raw text as data instead.
                            val playDetail: VideoPlayDetailBean? = fromJson(dataStr, VideoPlayDetailBean::class.java)
                            if (playDetail != null) {
                                baseResultTemp.data = playDetail
                            } else {
                                baseResultTemp.data = dataStr
                            }
                        }
                    }
                }
            }
            // Whichever branch ran, the pair starts with getEmpty of the input body.
            Pair(getEmpty(it), baseResultTemp)
        } catch (e: Error) {
            LogUtils.loge(e, "请求出错")
            Pair(getEmpty(it), BaseResult())
        }
    }
}

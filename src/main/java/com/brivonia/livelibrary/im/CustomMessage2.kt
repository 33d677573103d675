/*
 * Wraps a custom IM message whose body is a UTF-8 JSON object with optional content, type, user
 * and mentionedInfo keys. The constructor stores the raw bytes and parses them into fields, while
 * encode rebuilds JSON from the current field values. Parceling carries only the stored bytes, so
 * the receiving side re-parses them in the constructor. obtain builds the JSON from a
 * CustomMsgBean filled with the cached current user, then passes its bytes through the same
 * parsing path.
 */
package com.brivonia.livelibrary.im

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.brivonia.livelibrary.model.CustomMsgBean
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo

import java.io.UnsupportedEncodingException

import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "app:custom", flag = 3)
@Keep
class CustomMessage2(data: ByteArray?) : MessageContent() {
    /**
     * 消息的内容
     */
    var content: String? = null

    /**
     * 消息类型
     */
    var type: Int? = null

    /**
     * 消息的原始字节数据
     */
    var data: ByteArray?

    override fun encode(): ByteArray? {
        // Empty content and a null type are left out of the JSON; a JSONException stops adding
        // keys but the partly filled object is still serialized.
        val jsonObj = JSONObject()
        try {
            if (!TextUtils.isEmpty(content)) {
                jsonObj.put("content", content)
            }
            if (type != null) {
                jsonObj.put("type", type)
            }
            if (getJSONUserInfo() != null) jsonObj.putOpt("user", getJSONUserInfo())
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", jsonMentionInfo)
            }
        } catch (e: JSONException) {
        }
        try {
            return jsonObj.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the original bytes are written, so field changes made after construction are not
        // carried across the parcel.
        dest.writeByteArray(data)
    }

    // 从 Parcel 中还原消息。
    class ParcelCreator : Parcelable.Creator<CustomMessage2> {
        override fun createFromParcel(source: Parcel): CustomMessage2 {
            // Creating from the parcel re-runs the init block, which restores content, type, user
            // and mention info from these bytes.
            return CustomMessage2(source.createByteArray())
        }

        override fun newArray(size: Int): Array<CustomMessage2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 创建自定义消息，附带当前用户信息。
         *
         * @param content 消息内容。
         * @param type    消息类型。
         */
        fun obtain(content: String, type: Int): CustomMessage2 {
            val customMsgBean = CustomMsgBean()
            customMsgBean.content = content
            customMsgBean.type = type.toIntOrZero()
            // With no cached user, the id and avatar go through getEmpty and the nickname stays
            // null.
            val userInfoCaChe = UserInfoCache.getCachedUser()
            customMsgBean.user = io.rong.imlib.model.UserInfo(
                userInfoCaChe?.userKey.getEmpty(),
                userInfoCaChe?.nickname,
                Uri.parse(userInfoCaChe?.avatar.getEmpty())
            )
            val json = customMsgBean.toJson()
            LogUtils.logd("CustomMessage2 obtain  " + json)
            // The bytes are parsed again by init, which fills content, type and user from the JSON
            // built just above.
            return CustomMessage2(json.toByteArray(Charsets.UTF_8))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomMessage2> = ParcelCreator()
    }

    init {
        this.data = data
        var jsonStr: String? = null
        try {
            jsonStr = String(data!!, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
        }
        try {
            // One JSONException ends parsing, leaving later fields unset: if "user" is not an
            // object, content and type are already set but mention info is never read.
            val jsonObj = JSONObject(jsonStr)
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content")
            }
            if (jsonObj.has("type")) {
                // optInt also converts numeric strings, so a "type" of "5" gives 5.
                type = jsonObj.optInt("type")
            }
            if (jsonObj.has("user")) {
                val user = jsonObj.getJSONObject("user")
                setUserInfo(parseJsonToUserInfo(user))
            }
            if (jsonObj.has("mentionedInfo")) {
                val mentionedInfo = jsonObj.getJSONObject("mentionedInfo")
                setMentionedInfo(parseJsonToMentionInfo(mentionedInfo))
            }
        } catch (e: JSONException) {
        }
    }
}

/*
 * Holds one chat message as a bean that is both a row for a multi-type RecyclerView adapter and a
 * Java-Serializable object, with server fields left nullable. Status, recall, quote and sender
 * details are flat strings, while media and routing details sit in the nested MsgInfoExtraBean.
 * Fields marked @Transient hold built spans and a download id, and both Java serialization and
 * Gson's default settings skip them. Fields with @Expose(false, false) hold view state; only a
 * Gson built to honor @Expose skips them, and Java serialization still writes them.
 */
package com.melrenia.des.common.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.Transient
import com.google.gson.annotations.Expose
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class MsgInfoBean : MultiItemEntity, Serializable {
    var extra: String? = null
    var content: String? = null
    var targetId: String? = null
    var status: String? = null
    var id: String? = null
    var name: String? = null
    var nickName: String? = null
    var rawContent: String? = null
    /**
     * Java serialization also writes this nested bean, so it must stay Serializable, as
     * MsgInfoExtraBean is.
     */
    var msgInfoExtraBean: MsgInfoExtraBean? = null
    var conversationId: String? = null
    var conversationType: Int? = null
    var relCommentId: String? = null
    var toClientId: String? = null
    var toClientType: String? = null
    var user: UserInfoBean? = null

    var fromUserMobile: String? = null
    var referMsg: String? = null
    var msgType: String? = null
    var userKey: String? = null
    var referMsgType: String? = null

    @Transient
    var downloadId: Long? = null
    var referMsgUserId: String? = null
    var referMsgUid: String? = null

    var serviceType: String? = null
    var recallStatus: String? = null
    var errorType: String? = null
    var fromUserId: String? = null
    var msgTimestamp: String? = null

    @Expose(serialize = false, deserialize = false)
    var isLongPress: Boolean = false
    var msgUid: String? = null
    var avatar: String? = null
    var source: String? = null
    var lastMsgUid: String? = null

    @Transient
    var referMsgBean: ReferContentItemBean? = null
    var topic: String? = null
    var isOwn: String? = null
    var referMsgRecallStatus: String? = null
    var referContent: ReferContentBean? = null

    @Transient
    var contentSpan: SpannableStringBuilder? = null

    @Transient
    var reCallString: Spanned? = null

    @Expose(serialize = false, deserialize = false)
    var isView: Boolean = false

    @Expose(serialize = false, deserialize = false)
    var isChoose: Boolean = false
    var mqttClientType: String? = null
    var sensitiveType: String? = null
    var isLecturer: Int? = null
    var targetReadStatus: Int? = null
    var appPushId: String? = null

    var msgClassify: String? = "1"


    @Expose(serialize = false, deserialize = false)
    var resSmallIcon: Int = 0

    @Expose(serialize = false, deserialize = false)
    var progress: Int = 0

    // Default list item view type
    @Expose(serialize = false, deserialize = false)
    var type: Int = 102

    /**
     * Returns the mutable type, so a bean can switch layouts when type is reassigned.
     */
    override fun getItemType(): Int = type
}

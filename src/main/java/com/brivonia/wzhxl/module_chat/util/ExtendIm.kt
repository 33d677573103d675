/*
 * Helpers for the chat screens. They build storage paths under the app's download and cache
 * folders, turn link-quality scores into a status bean, and tell whether a message came from the
 * other party by comparing mobile numbers. They also show an in-app banner or a system
 * notification, fill conversation request params, and assemble outgoing MsgInfoBean objects.
 * findNextTimeAvailable checks whether another slot can be booked after the current order.
 * currentTeacherForTalk() decides which user of an OrderInfoBean counts as self and which as the
 * counterpart.
 */
package com.brivonia.wzhxl.module_chat.util

import android.app.Activity
import android.app.PendingIntent
import android.os.Environment
import android.view.View
import app.datetime.formatMillis
import app.datetime.parseToMillis
import com.brivonia.wzhxl.module_chat.R
import io.karn.notify.Notify
import com.brivonia.wzhxl.module_chat.chat.model.MsgCustomBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.brivonia.wzhxl.module_chat.chat.model.ScheduleTypeBean
import com.brivonia.wzhxl.module_chat.chat.model.VideoMsgBean
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.NetStateMsgBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMsgTextContent
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.Alerter
import com.melrenia.des.widget.dialog.ToastDialog
import java.io.File
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One mutable map shared by every caller, so any entry written into it stays visible to later
 * readers.
 */
val defaultParams = hashMapOf("conversationType" to "1", "count" to "50")
private const val mqttVideoPackage = "com.brivonia.mqtt.video"

/**
 * Relative subpath with no root, built with the platform separator; it only becomes a real
 * location when joined to a base folder.
 */
private val photoDir = "chat${File.separator}photo"

fun getPhotoDirPath(): String {
    return photoDir
}

private val videoDir = "chat${File.separator}video"

fun getVideoDirPath(): String {
    return videoDir
}

private val voiceDir = "chat${File.separator}voice"

fun getVoiceDirPath(): String {
    return voiceDir
}

/**
 * Appends subPath to the app-specific external Downloads folder and creates any missing parents;
 * for example "chat/photo" gives ".../Download/chat/photo". The mkdirs result is not checked, so
 * the path is returned whether or not creation succeeded.
 */
fun getDownloadSubDir(subPath: String): String {
    val path =
        BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + subPath
    val file = File(path)
    if (!file.exists()) {
        file.mkdirs()
    }
    return path
}

/**
 * mkdirs runs on every call and does nothing when the folder exists; the marker file is created
 * only once.
 */
fun getWzhCacheDir(): String {
    val path =
        BaseApplication.instance.cacheDir.absolutePath + File.separator + "wzh"
    File(path).mkdirs()
    // 防止媒体库扫描该目录
    val noMedia = File(path, ".nomedia")
    if (!noMedia.exists()) {
        noMedia.createNewFile()
    }
    return path
}

/**
 * 切换网络质量显示
 */
fun buildNetStateMsg(txQuality: Int?, rxQuality: Int?, isMy: Boolean?): NetStateMsgBean? {
    // Both scores must fall within a band: both ≤4 gives level 0 (stable), both ≤6 gives level 1
    // (unstable), anything else gives none. For example, tx=3 and rx=5 fails the first test
    // because rx>4 and passes the second, so level 1. A null argument or any score above 6 keeps
    // -1, which makes the function return null. Despite its name, drawableResId holds this level,
    // not a resource id.
    val message: String
    var drawableResId: Int = -1
    if (txQuality == null || rxQuality == null || isMy == null) {
        message = ""
        drawableResId = -1
    } else if (txQuality <= 4 && rxQuality <= 4) {
        message = if (isMy) {
            "当前网络稳定"
        } else {
            "对方连接稳定"
        }
        drawableResId = 0
    } else if (txQuality <= 6 && rxQuality <= 6) {
        message = if (isMy.toBooleanNonNull()) {
            "当前网络不稳定"
        } else {
            "${BaseApplication.instance.getString(R.string.text_net_state_bad)}"
        }

        drawableResId = 1
    } else {
        message = ""
        drawableResId = -1
    }
    return if (drawableResId >= 0) {
        NetStateMsgBean(message, drawableResId)
    } else {
        null
    }
}


/**
 * 判断消息是否由会话对方发送（按手机号比对）
 */
fun isFromChatTarget(msgInfoBean: MsgInfoBean, mOrderInfoBean: OrderInfoBean?): Boolean {
    // Lazily parses the extra JSON and caches it on the passed bean, so this call mutates its
    // input.
    if (msgInfoBean.msgInfoExtraBean == null && !msgInfoBean.extra.isNullOrEmpty()) {
        msgInfoBean.msgInfoExtraBean = msgInfoBean.extra?.let { fromJson(it, MsgInfoExtraBean::class.java) }
    }
    // On the teacher side the counterpart is zxUser, otherwise consultantuser. Either the
    // top-level or the extra mobile may match. When the message's mobile and the order's mobile
    // are both null, null == null also yields true.
    return if (currentTeacherForTalk()) {
        msgInfoBean.fromUserMobile == mOrderInfoBean?.zxUser?.mobile ||
                (msgInfoBean.msgInfoExtraBean?.fromUserMobile == mOrderInfoBean?.zxUser?.mobile)
    } else {
        msgInfoBean.fromUserMobile == mOrderInfoBean?.consultantuser?.mobile ||
                (msgInfoBean.msgInfoExtraBean?.fromUserMobile == mOrderInfoBean?.consultantuser?.mobile)
    }

}

/**
 * Runs only when the router config says the message is valid and its text is non-empty. With
 * onFront set it shows an in-app banner for 4 seconds; otherwise it posts a system notification.
 * Both open the chat intent built by the chat provider.
 */
fun showNotify(
    msgInfoBean: MsgInfoBean, activity: Activity?,
    onFront: Boolean = false,
    notifyId: Int? = null
) {
    if (ARouterUtil.getRouterConfig()?.isMsgValid(msgInfoBean).toBooleanNonNull()) {
        val msgContent = getMsgTextContent(msgInfoBean, onFront)
        if (activity != null && msgContent.first.isNotEmpty()) {
            if (onFront) {
                // Suppresses the banner while an activity whose class name contains "Video" is in
                // front.
                if (!activity.localClassName.contains("Video")) {
                    Alerter.create(activity)
                        .setTitle(msgInfoBean.nickName.getEmpty())
                        .setTextListener {
                            it?.viewVisible()
                            it?.text = msgContent.first
                        }
                        .setIcon(msgInfoBean.avatar.getEmpty())
                        .enableSound(true)
                        .setDuration(4000)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                activity.startActivity(ARouterUtil.getChatProvider()?.createChatIntent(activity, msgInfoBean))
                            }
                        }).show()
                }
            } else {
                Notify.with(activity)
                    .header { }
                    .meta {
                        val intent = ARouterUtil.getChatProvider()?.createChatIntent(activity, msgInfoBean)
                        // Request code 1 is fixed. With FLAG_UPDATE_CURRENT, equal intents
                        // (compared without extras) share one PendingIntent and the newest extras
                        // replace the old ones. FLAG_MUTABLE states mutability explicitly, as
                        // recent Android versions require.
                        clickIntent =
                            PendingIntent.getActivity(
                                activity.applicationContext,
                                1, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            )
                    }
                    .content {
                        // The banner shows first as its body, while the notification uses first as
                        // title and second as body.
                        text = msgContent.second
                        title = msgContent.first
                    }
                    .show()
            }
        }
    }
}

/**
 * 填充会话 id
 */
fun OrderInfoBean.fillConversationParams(map: HashMap<String, String>) {
    // targetId is the counterpart's userKey; when that key is null, any targetId already in the
    // map is left as it was.
    if (currentTeacherForTalk()) {
        zxUser?.userKey?.let { map["targetId"] = it }
    } else {
        consultantuser?.userKey?.let { map["targetId"] = it }
    }
    // conversationType is always overwritten: "9" when soure is 30, otherwise "1".
    if (soure == 30) {
        map["conversationType"] = "9"
    } else {
        map["conversationType"] = "1"
    }
}

/**
 * Builds a local outgoing message whose content is the receiver string. Sender fields come from
 * the current side's own user: consultantuser on the teacher side, zxUser otherwise, the mirror of
 * isFromChatTarget. item's runtime type decides which extra fields are copied. msgUid starts equal
 * to the calibrated timestamp.
 */
fun String?.buildMsgInfo(
    orderBean: OrderInfoBean? = null,
    mediaType: String? = null,
    type: Int = 101,// 消息类型
    item: Any? = null
): MsgInfoBean {
    val msgInfoBean = MsgInfoBean()
    msgInfoBean.type = type
    msgInfoBean.user = UserInfoBean()
    msgInfoBean.isOwn = "1"
    val extraInfoBean = MsgInfoExtraBean()
    // also records initiator (1 teacher, 0 otherwise) while the same call picks the sender.
    val userInfo = if (currentTeacherForTalk().also { extraInfoBean.initiator = if (it) 1 else 0 }
    ) {
        orderBean?.consultantuser
    } else {
        orderBean?.zxUser
    }
    msgInfoBean.apply {
        avatar = userInfo?.avatar
        nickName = userInfo?.nickname
        userKey = userInfo?.userKey
        user?.avatar = userInfo?.avatar
        user?.nickname = userInfo?.nickname
        user?.userKey = userInfo?.userKey
        fromUserMobile = userInfo?.mobile
        msgTimestamp = calibrateCurrentTime(orderBean).toString()
        msgUid = msgTimestamp
    }
    extraInfoBean.apply {
        this.orderNo = orderBean?.orderNo
        this.orderBizType = orderBean?.orderBizType
        this.businessType = orderBean?.businessType.toNumber(8)
        this.mediaType = mediaType
        this.identity = if (currentTeacherForTalk()) {
            "1"
        } else {
            "0"
        }
    }
    // Defaults to the receiver; a JsCallParamsBean item may replace an empty one with its title.
    msgInfoBean.content = this
    when (item) {
        is JsCallParamsBean -> {
            extraInfoBean.bizInfo = item
            // 内容为空时使用标题作为消息内容
            if (this.isNullOrEmpty()) {
                msgInfoBean.content = item.title
            }
        }
        is MsgSentTypeBean -> {
            extraInfoBean.androidFilePath = item.androidFilePath
            extraInfoBean.url = item.url
            extraInfoBean.fileType = item.fileType
            extraInfoBean.width = item.width
            extraInfoBean.height = item.height
            extraInfoBean.size = item.size
            extraInfoBean.duration = item.duration
        }
        is AgreetBean -> {
            extraInfoBean.nonmaleficence = item
        }
        is String -> {
            // A non-empty String item sets only the extra's msgUid; the top-level msgUid stays the
            // timestamp.
            if (item.isNotEmpty()) {
                extraInfoBean.msgUid = item
            }
        }
        is VideoMsgBean -> {
            // Only type 10 copies isLandscape; other video types add nothing.
            when (item.type) {
                10 -> extraInfoBean.isLandscape =
                    item.isLandscape
            }
        }
        is MsgCustomBean -> {
            // Type 1 copies name and ids, and its orderNo replaces the one taken from orderBean
            // earlier.
            when (item.type) {
                1 -> {
                    msgInfoBean.name = item.name
                    with(extraInfoBean) {
                        this?.userId = item.userId
                        this?.teacherId = item.teacherId
                        this?.orderNo = item.orderNo
                    }
                }
            }
        }
    }
    msgInfoBean.msgInfoExtraBean = extraInfoBean
    msgInfoBean.targetReadStatus = 0
    return msgInfoBean
}


/**
 * Runs on the IO dispatcher. Uses the current order's start time to find that day's slot list
 * (dayTime) and slot status map (dayTimeMap), keyed by a yyyyMMdd string. Writes nextStartTime and
 * hasNextTime back into currentVaildOrder.
 */
suspend fun findNextTimeAvailable(orderInfoBean: OrderInfoBean?) {
    withContext(Dispatchers.IO) {
        val startTime = orderInfoBean?.currentVaildOrder?.startTimeLong.toLongOrZero()
        val orderDate = startTime.formatMillis("yyyyMMdd")
        // Slot strings look like "h14M0" (hour after h, minute after M, no padding); hour-only
        // lists look like "h14".
        var format = "yyyyMMdd'h'H'M'm"
        val staffDayTimeList = orderInfoBean?.mDayBean?.dayTime?.get(orderDate)
        var timeFormat = "'h'H'M'm"
        when (orderInfoBean?.orderBizType) {
            TChatActivity.bizTypeListen -> {
            }
            // Consult types parse by hour unless the day's last slot contains "M". Listen and
            // other types keep the minute format.
            TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultB, TChatActivity.bizTypeConsultC -> {
                format = "yyyyMMdd'h'H"
                // 最后一个时段带分钟时按分钟解析，否则按小时解析
                if (!staffDayTimeList.isNullOrEmpty() && staffDayTimeList.last().contains("M")) {
                    format = "yyyyMMdd'h'H'M'm"
                } else {
                    timeFormat = "'h'H"
                }
            }
            else -> {

            }
        }
        val timeStr = startTime.formatMillis(timeFormat)
        val mapDayTime = orderInfoBean?.mDayBean?.dayTimeMap?.get(orderDate)
        // Index of the order's start slot in the list; null or -1 means the order is not on the
        // schedule, so the result is false.
        val currentTime = staffDayTimeList?.indexOf(timeStr)
        val hasNextTime =
            if (currentTime != null && currentTime >= 0 && currentTime < staffDayTimeList?.size.toIntOrZero()) {
                // 当前订单结束后的第一个时段
                val nextTime = staffDayTimeList?.firstOrNull {
                    "$orderDate$it".parseToMillis(SimpleDateFormat(format)).toLongOrZero() >
                            orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero()
                }
                // 可能是字符串也可能是对象
                val item = mapDayTime?.get(nextTime)
                val date = "$orderDate$nextTime".parseToMillis(SimpleDateFormat(format))
                // nextStartTime is written before availability is decided, so it is set even when
                // the result is false.
                orderInfoBean?.currentVaildOrder?.nextStartTime = date.formatMillis("yyyy-MM-dd HH:mm:ss")
                when (orderInfoBean?.orderBizType) {
                    TChatActivity.bizTypeListen -> {
                        // Listen is bookable when a later slot exists and its map value is not
                        // "0".
                        nextTime != null && item != "0"
                    }
                    TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultB, TChatActivity.bizTypeConsultC -> {
                        // Consult needs the value as a JSON string whose ScheduleTypeBean type is
                        // not "0"; plain or non-string values count as unavailable.
                        if (item is String && item.contains("{")) {
                            fromJson(item, ScheduleTypeBean::class.java)?.type != "0"
                        } else {
                            false
                        }
                    }
                    else -> {
                        false
                    }
                }
            } else {
                false
            }
        LogUtils.logd("findNextTimeAvailable isHas=${hasNextTime} orderTime=${timeStr} currentTime=${currentTime} orderDay=${orderDate} mapDay=${mapDayTime.toJson()}  ")
        // The labelled run lets the end-time checks leave early with false.
        val finalHas = run m@{
            if (hasNextTime) {
                when (orderInfoBean?.orderBizType) {
                    TChatActivity.bizTypeListen -> {
                        // 结束时间加 5 分钟须落在 00 分或 30 分
                        val offset = (5 * 60 * 1000).toLong()
                        val endMinute = (orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero() + offset).formatMillis("mm")
                        if (endMinute != "00" && endMinute != "30") {
                            UpLogHelper.appLogWithDefaults("非正常结束时间订单不可约 $endMinute", "70050")
                            return@m false
                        }
                    }
                    TChatActivity.bizTypeConsult, TChatActivity.bizTypeConsultB, TChatActivity.bizTypeConsultC -> {
                        // 结束时间加 10 分钟须落在 00 分
                        val offset = (10 * 60 * 1000).toLong()
                        val endMinute = (orderInfoBean?.currentVaildOrder?.endTimeLong.toLongOrZero() + offset).formatMillis("mm")
                        if (endMinute != "00") {
                            UpLogHelper.appLogWithDefaults("非正常结束时间订单不可约 $endMinute", "70050")
                            return@m false
                        }
                    }
                }
            }
            // A day with no status map is never bookable, even when a next slot was found.
            return@m hasNextTime && (mapDayTime != null)
        }
        orderInfoBean?.currentVaildOrder?.hasNextTime = finalHas
        // Shows the result as a toast only in debug builds.
        if (ApiH5.isDebug) {
            ToastDialog.show("仅测试可见：是否可续费${finalHas}，时间是${orderInfoBean?.currentVaildOrder?.nextStartTime}")
        }
    }
}

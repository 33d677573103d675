/*
 * Chat-screen helpers for consultation orders and call notifications. Order times are handled in
 * sequence: parseVideoTimes fills startTimeLong and endTimeLong, getVaildOrders filters the videos
 * and sorts them by end time, syncOrderCurrentTime stores a server/local clock pair on the
 * OrderInfoBean, calibrateCurrentTime turns that pair into an estimated server time, and
 * getCurrentServiceOrder picks the order for that time. showVideoCallNotification posts a call
 * notification under a fixed ID, and cancelNotification removes it by that ID. The other functions
 * build a case-recording tip, resolve sender nicknames, chain permission prompts and swap in an
 * updated order number.
 */
package com.brivonia.wzhxl.module_chat.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity

import app.datetime.parseToMillis
import app.ids.DrawableIds2

import com.brivonia.wzhxl.module_chat.chat.model.MsgNofityBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.getBluePermiss
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMsgTextContent
import com.melrenia.des.utils.getPhonePermiss
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.widget.dialog.BasePopupWindow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 检查权限
 */
fun FragmentActivity.accessNoNecePermission(lastPop: BasePopupWindow?, callBack: () -> Unit) {
    // From API S the headset prompt runs first and passes its popup on to the phone prompt, so one
    // popup moves along the chain; older versions show only the phone prompt.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getBluePermiss(
            this,
            false,
            "如需佩戴耳机或蓝牙耳机辅助通话，建议您同意并开启",
            lastPop
        ) { isAgree: Boolean, pop: BasePopupWindow? ->
            getPhonePermiss(
                this,
                false,
                "开启后，在视频过程中持续为您优化网络环境，建议您同意并开启",
                pop
            ) { isAgree: Boolean, pop: BasePopupWindow? ->
                pop?.dismiss()
                // isAgree is not checked, so callBack runs after the last prompt whether or not
                // the user agreed.
                callBack.invoke()
            }
        }
    } else {
        getPhonePermiss(
            this,
            false,
            "开启后，在视频过程中持续为您优化网络环境，建议您同意并开启",
            lastPop
        ) { isAgree: Boolean, pop: BasePopupWindow? ->
            pop?.dismiss()
            callBack.invoke()
        }
    }
}

// 取消指定 ID 的通知
fun cancelNotification(notificationId: Int) {
    val notificationManager = BaseApplication.getInstance().getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    notificationManager.cancel(notificationId)
}

// 显示视频来电通知，返回通知 ID
fun showVideoCallNotification(msgInfoBean: MsgInfoBean): Int {
    val textContent = getMsgTextContent(msgInfoBean, false)
    val context: Context = BaseApplication.getInstance()
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // 创建通知渠道（Android 8.0+必需）
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId = "video_call_channel"
        // The channel is created only when it is missing, and this ID must match the one given to
        // NotificationCompat.Builder below.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                "咨询来电",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = "语音/视频咨询通话的来电"
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
    }

    // 创建点击通知后的 Intent
    val intent = ARouterUtil.getRouterConfig()?.getLaunchIntent()

    // 创建 PendingIntent
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or
            // FLAG_IMMUTABLE exists only from API 23 (M), so older versions add no extra flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intent,
        pendingIntentFlags
    )

    // 创建通知
    val builder = NotificationCompat.Builder(context, "video_call_channel")
        .setSmallIcon(DrawableIds2.ic_chat_accept) // 设置小图标
        .setContentTitle(textContent.second) // 使用自定义标题
        .setContentText(textContent.first) // 通知内容
        .setPriority(NotificationCompat.PRIORITY_HIGH) // 高优先级
        .setCategory(NotificationCompat.CATEGORY_CALL) // 通话类别
        .setDefaults(NotificationCompat.DEFAULT_ALL) // 默认声音、震动和灯光
        .setContentIntent(pendingIntent) // 设置点击通知后的行为
        .setAutoCancel(true) // 点击后自动消失
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // 锁屏可见

    // 显示通知
    val notificationId = 1001 // 通知 ID，用于后续管理
    // Because the ID is constant, each new call replaces the previous notification instead of
    // adding another.
    notificationManager.notify(notificationId, builder.build())
    return notificationId
}

// 构建中间的提示
fun buildCaseRecordTip(activity: FragmentActivity, orderInfo: OrderInfoBean?): MsgNofityBean {
    val msgNofityBean = MsgNofityBean()
    msgNofityBean.adapterType = 1009
    val builder = SpannableStringBuilder()

    // 添加第一部分文字
    builder.append("录制已完成，内容上传需要一定时间，请耐心等待")
    builder.append("\n")
    builder.append("你可到")


    // 创建颜色 Span
    val colorSpan = ForegroundColorSpan(Color.parseColor("#6685FF"))

    // 第二部分文本
    val colorSpanStart = builder.length
    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // 设置超链接无下划线

        }

        override fun onClick(widget: View) {
            val userId = orderInfo?.userConfig?.userId
            "talk/index.html?#/talk/caseRecordManagement?userId=$userId".jumpUrlWeb(activity, from = "chat")

        }
    }
    // Nothing is appended between the two offsets, so the color span and the click span both cover
    // exactly 【我的-个案录制管理】.
    val clickableSpanStart = builder.length
    // 添加第三部分文字

    builder.append("【我的-个案录制管理】")
    // SPAN_INCLUSIVE_EXCLUSIVE keeps the spans from growing over text appended at their end, so
    // the following 中查看进度 stays plain and unclickable.
    builder.setSpan(clickableSpan, clickableSpanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    builder.setSpan(colorSpan, colorSpanStart, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // 添加第四部分文字
    builder.append("中查看进度")

    // 设置提示文本
    msgNofityBean.tip = SpannedString(builder)
    return msgNofityBean
}

/**
 * Expects validOrders sorted by end time, as getVaildOrders returns them. It takes the first order
 * in progress (start ≤ now < end), else the first one not yet started, else the last in the list.
 * Example: with orders 9–10 and 10–11 and now at 10:30, the second is returned; at 11:30 neither
 * matches, so the last, latest-ending order is returned.
 */
suspend fun getCurrentServiceOrder(
    validOrders: List<OrderVideoBean>,
    currentTime: Long
): OrderVideoBean? {
    var orderVideoBean = withContext(Dispatchers.IO) {
        validOrders.firstOrNull { it.startTimeLong <= currentTime && it.endTimeLong > currentTime }
    }
    if (orderVideoBean == null) {
        orderVideoBean = withContext(Dispatchers.IO) {
            validOrders.firstOrNull { it.startTimeLong > currentTime }
        }
    }
    // last() throws NoSuchElementException on an empty list, so callers must pass at least one
    // order.
    return orderVideoBean ?: validOrders.last()
}

/**
 *  修正时间，获取准确的时间
 */
fun calibrateCurrentTime(orderInfo: OrderInfoBean?): Long {
    var currentTimeServer = System.currentTimeMillis()
    if (orderInfo?.currentTimeServer != null && orderInfo?.currentTimeLocation != null) {
        // Adds the local time elapsed since the sync to the stored server time. For example,
        // stored server 100300, stored local 5300 and now 6300 give 100300 + 6300 − 5300 = 101300.
        // Without both stored values the device clock is returned.
        val costTime = (orderInfo?.currentTimeServer.toLongOrZero() + System.currentTimeMillis() -
                (orderInfo?.currentTimeLocation).toLongOrZero())
        currentTimeServer = costTime
    }
    LogUtils.logd("setOrderCurrentTime getOrderTrueTime currentTime=${currentTimeServer} currentTimeServer=${orderInfo?.currentTimeServer} currentTimeLocation=${orderInfo?.currentTimeLocation}")
    return currentTimeServer
}

/**
 * 获取消息的发送人
 */
fun getSenderNickname(item: MsgInfoBean, orderInfoBean: OrderInfoBean?): String {
    // In talk or teacher mode the message's own nickName is used.
    return if (currentTeacherForTalk() || isTalk()) {
        item.nickName.getEmpty()
    } else {
        // A sender counts as zxUser when userKey or fromUserId equals zxUser.userKey. Since ==
        // treats two nulls as equal, a null key matches a missing zxUser key.
        if (item.userKey == orderInfoBean?.zxUser?.userKey
            || item.fromUserId == orderInfoBean?.zxUser?.userKey
        ) {
            orderInfoBean?.zxUser?.extNickname.getEmpty()
        } else {
            orderInfoBean?.consultantuser?.nickname.getEmpty()
        }
    }
}

/**
 * 根据orderInfoBean获取有效订单
 */
suspend fun getVaildOrders(orderInfoBean: OrderInfoBean?): List<OrderVideoBean>? {
    return withContext(Dispatchers.IO) {
        // Keeps videos whose status is not "3" and whose orderType is "2" or "3", sorted by end
        // time. The result is null when orderInfoBean or videos is null, and it may be empty.
        orderInfoBean?.videos?.filter { it.status != "3" && (it.orderType == "3" || it.orderType == "2") }
            ?.sortedWith(EndTimeComparator())
    }
}

/**
 * 同步服务器时间，通过currentTime计算差值，考虑网络延迟
 */
fun syncOrderCurrentTime(currentTime: String?, orderInfo: OrderInfoBean?, currentTimeLocal: Long) {
    val currentTimeServer = System.currentTimeMillis()
    // With no server time, the device clock is stored instead, so calibrateCurrentTime later
    // returns plain local time.
    if (currentTime.isNullOrEmpty()) {
        orderInfo?.currentTimeServer = (currentTimeServer)
    } else {
        //网络延时
        val costTime =
            currentTimeServer - currentTimeLocal
        LogUtils.logd("setOrderCurrentTime costTime=$costTime currentTime=$currentTime currentTimeServer=${orderInfo?.currentTimeServer} currentTimeLocation=${currentTimeServer}")
        // costTime is now minus currentTimeLocal. For example, currentTimeLocal 5000, now 5300 and
        // currentTime "100000" store 100300.
        orderInfo?.currentTimeServer = (currentTime.toLongOrZero() + costTime)
    }
    // calibrateCurrentTime measures elapsed time from this local moment, so this field is always
    // written together with currentTimeServer.
    orderInfo?.currentTimeLocation = (currentTimeServer)
    LogUtils.logd("setOrderCurrentTime currentTime=$currentTime currentTimeServer=${orderInfo?.currentTimeServer} currentTimeLocation=${currentTimeServer}")
}

fun parseVideoTimes(orders: BaseResult<List<OrderVideoBean>>) {
    orders.data?.forEach { orderVideoBean ->
        orderVideoBean.endTimeLong = orderVideoBean.endTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
        // If the English pattern gives a non-positive result as toLongOrZero reads it, the numeric
        // pattern in the default locale is tried next; the start time goes through the same two
        // steps.
        if (orderVideoBean.endTimeLong.toLongOrZero() <= 0) {
            orderVideoBean.endTimeLong = orderVideoBean.endTime.parseToMillis(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        }
        orderVideoBean.startTimeLong = orderVideoBean.startTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
        if (orderVideoBean.startTimeLong.toLongOrZero() <= 0) {
            orderVideoBean.startTimeLong = orderVideoBean.startTime.parseToMillis(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        }
    }
}

// 有更新后的订单号时，替换当前订单号
fun applyUpdatedOrderNo(orderInfo: OrderInfoBean?) {
    // Only a non-empty updateOrderNo replaces orderNo; a null or empty value keeps the current
    // one.
    if (!orderInfo?.updateOrderNo.isNullOrEmpty()) {
        orderInfo?.orderNo = orderInfo?.updateOrderNo
    }
}

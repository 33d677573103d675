/*
 * Formats epoch-millisecond Long values and Dates as text, compares two timestamps by calendar
 * day, month or year, and parses text back to milliseconds. The Long formatting helpers wrap the
 * value in a Date and pass through formatDateWith, so the output depends on the given
 * SimpleDateFormat. Calendar fields and pattern output follow the default time zone.
 */
package app.datetime

import android.annotation.SuppressLint
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Long.formatMillis(formatPattern: String) = Date(this).formatDate(formatPattern)

/**
 * A null format gives a null result instead of a string, because formatDateWith skips formatting
 * when the format is null.
 */
fun Long.formatMillisWith(format: SimpleDateFormat? = DefaultDateFormat.ymdFormat) = Date(this).formatDateWith(format)

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(formatPattern: String) = this.formatDateWith(SimpleDateFormat(formatPattern))

fun Date.formatDateWith(format: SimpleDateFormat?) = format?.format(this)

/**
 * 转换为 03月05日 周二 00:00
 */
fun Long.formatChineseDateTime(): String = formatMillis("MM月dd日 EEE HH:mm").getEmpty()

/**
 * 微信聊天格式化风格：今天显示 HH:mm，其他显示 MM-dd HH:mm
 */
fun Long.formatAgoStyle(): String {
    // The day test compares date strings, so 23:59 yesterday still shows as "MM-dd HH:mm".
    return if (isToday()) {
        formatMillis("HH:mm").getEmpty()
    } else {
        formatMillis("MM-dd HH:mm").getEmpty()
    }
}

/**
 * 获取某个时间的 获取星期几 1：星期日  2：星期一  3：星期二  ...  7：星期六
 */
fun Long.getDayOfWeek(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday, matching the labels below.
    return calendar[Calendar.DAY_OF_WEEK]
}

fun Long.getChineseWeekday(): String {
    val dayOfWeek = getDayOfWeek()
    return when (dayOfWeek) {
        1 -> "周日"
        2 -> "周一"
        3 -> "周二"
        4 -> "周三"
        5 -> "周四"
        6 -> "周五"
        7 -> "周六"
        else -> ""
    }

}

/**
 * 判断两个时间（毫秒值）是否在同一天
 */
fun Long.isSameDay(otherMills: Long): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.setTime(Date(this))
    val cal2 = Calendar.getInstance()
    cal2.setTime(Date(otherMills))
    // DATE repeats each month, so the year and month must also match: March 5 and April 5 differ
    // in MONTH.
    return ((cal1[Calendar.YEAR] == cal2[Calendar.YEAR]) && (cal1[Calendar.MONTH] == cal2[Calendar.MONTH]) && (cal1[Calendar.DATE] == cal2[Calendar.DATE]))
}

/**
 * 判断两个时间（毫秒值）是否在同一个月
 */
fun Long.isSameMonth(otherMills: Long): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.setTime(Date(this))
    val cal2 = Calendar.getInstance()
    cal2.setTime(Date(otherMills))
    // The year check keeps January of two different years apart.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
}

/**
 * 判断两个时间（毫秒值）是否在同一年
 */
fun Long.isSameYear(otherMills: Long): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.setTime(Date(this))
    val cal2 = Calendar.getInstance()
    cal2.setTime(Date(otherMills))
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
}

/**
 * 判断毫秒值是否是今天
 */
fun Long.isToday(): Boolean {
    // Both sides are formatted as yyyy-MM-dd and compared as strings.
    val old = formatMillis("yyyy-MM-dd")
    val today = System.currentTimeMillis().formatMillis("yyyy-MM-dd")
    LogUtils.logd("formatAgoStyleForWeChat 1 1 old=$old   today=$today")
    return old == today

}

/**
 * 时间解析为毫秒值，为空或解析失败时返回 -1
 */
fun String?.parseToMillis(format: SimpleDateFormat?): Long = try {
    // Null or empty input gives -1, and a ParseException is caught below and also gives -1.
    if (isNullOrEmpty()) -1 else format?.parse(this)?.time.toLongOrZero()
} catch (e: ParseException) {
    e.printStackTrace()
    -1
}

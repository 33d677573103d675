package com.melrenia.des.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates and media times of the app. */
object DateUtil {
    const val datePattern = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_HM = "HH:mm"

    /**
     * A media time given in milliseconds: mm:ss, HH:mm:ss with isShowHour, or "3分20秒" when the
     * minute and second units are given.
     */
    @JvmStatic
    @JvmOverloads
    fun calculatTime(millis: Long, secondUnit: String? = null, minuteUnit: String? = null, isShowHour: Boolean = false): String {
        val total = (millis / 1000).coerceAtLeast(0)
        val hours = total / 3600
        val minutes = if (isShowHour) total % 3600 / 60 else total / 60
        val seconds = total % 60
        if (secondUnit != null && minuteUnit != null) {
            return if (minutes > 0) "$minutes$minuteUnit$seconds$secondUnit" else "$seconds$secondUnit"
        }
        return if (isShowHour) String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.CHINA, "%02d:%02d", minutes, seconds)
    }

    /** A countdown in milliseconds as HH:mm:ss. */
    @JvmStatic
    fun formatMillisToTime(millis: Long): String = calculatTime(millis, isShowHour = true)

    /** Midnight at the start of the day that is days after the day of time. */
    @JvmStatic
    fun nextDay(time: Long, days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.timeInMillis
    }

    /** Midnight at the start of the day after time. */
    @JvmStatic
    fun tomorrow(time: Long): Long = nextDay(time, 1)

    /** Whole days from the given date (in pattern) to today; 0 when it cannot be read. */
    @JvmStatic
    fun countDays(date: String?, pattern: String): Int {
        val start = str2Date(date, pattern) ?: return 0
        return Math.round((nextDay(System.currentTimeMillis(), 0) - nextDay(start.time, 0)) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    @JvmStatic
    fun str2Date(str: String?, pattern: String): Date? =
        try {
            if (str.isNullOrEmpty()) null else SimpleDateFormat(pattern, Locale.CHINA).parse(str)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun date2Str(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /** A time read as GMT, moved into the device's time zone. */
    @JvmStatic
    fun convertGMT2Local(date: Date?): Date? = date?.let { Date(it.time + TimeZone.getDefault().getOffset(it.time)) }

    @JvmStatic
    fun getCurDateStr(pattern: String): String = date2Str(Date(), pattern)
}

/*
 * Turns calls from the web page (JsCallParamsBean) into rows in Android's Calendar provider. Both
 * add methods build the common event columns through eventValues, which first finds or creates the
 * app's own local calendar through calendarId. They then pass the values to insertEvent, which
 * adds the event and optionally one alert reminder. checkCalendarEvent only queries and writes
 * nothing. Every failure along the chain comes back as -1 (or 0 for the check) rather than an
 * exception.
 */
package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.melrenia.des.common.model.JsCallParamsBean
import java.util.TimeZone

/**
 * The page's calendar entries, written into the phone's calendar. Times are epoch milliseconds as
 * the page sends them. Each call needs the calendar read/write permissions already granted.
 */
object CalendarReminderUtils {
    /**
     * The calendar is found by this account name, so changing it makes the app create a second
     * calendar and lose sight of entries already written.
     */
    private const val ACCOUNT_NAME = "wwyy"
    private const val ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL
    private const val CALENDAR_NAME = "wwyy_calendar"

    /**
     * A repeating reminder (the page's "set calendar remind"): remindTitle/remindDesc at
     * remindTime, repeated daily until remindEndTime when remindInterval is given. Returns the
     * new event id, or -1.
     */
    fun addCalendarEvent(context: Context?, params: JsCallParamsBean?): Long {
        // Each failure path returns -1 before anything is written.
        context ?: return -1
        val start = params?.remindTime.toLongOrZero()
        // A start of 0 or less is treated as no time given.
        if (start <= 0) return -1
        // The plain event lasts one hour. Example: remindTime 1000000 gives DTEND 4600000. Title
        // and description fall back from the remind fields to the general ones.
        val values = eventValues(context, params?.remindTitle ?: params?.title, params?.remindDesc ?: params?.description, start, start + 60 * 60 * 1000L) ?: return -1
        val interval = params?.remindInterval.toIntOrZero()
        val end = params?.remindEndTime.toLongOrZero()
        if (interval > 0) {
            // The Calendar provider requires recurring events to carry DURATION instead of DTEND,
            // so the end is swapped for a one-hour duration.
            values.remove(CalendarContract.Events.DTEND)
            values.put(CalendarContract.Events.DURATION, "PT1H")
            // UNTIL is written in UTC as the RRULE format requires, and only when the end is after
            // the start. Example: interval 2 with no valid end gives "FREQ=DAILY;INTERVAL=2",
            // which repeats with no limit.
            val until = if (end > start) ";UNTIL=" + java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(java.util.Date(end)) else ""
            values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;INTERVAL=$interval$until")
        }
        // Alarm minutes of 0 add a reminder that fires at the event's start.
        return insertEvent(context, values, 0)
    }

    /**
     * A single entry (the page's "add phone calendar"): title, description and location from
     * startTime to endTime, all day when allDay; with alarm, a reminder alarmOffset minutes ahead.
     * Returns the new event id, or -1.
     */
    fun addCalendarEvent2(context: Context?, params: JsCallParamsBean?): Long {
        context ?: return -1
        val start = params?.startTime.toLongOrZero()
        if (start <= 0) return -1
        // A missing end, or one not after the start, becomes start plus one hour.
        val end = params?.endTime.toLongOrZero().let { if (it > start) it else start + 60 * 60 * 1000L }
        val values = eventValues(context, params?.title, params?.description, start, end) ?: return -1
        values.put(CalendarContract.Events.EVENT_LOCATION, params?.location.getEmpty())
        values.put(CalendarContract.Events.ALL_DAY, if (params?.allDay == true) 1 else 0)
        // -1 tells insertEvent to add no reminder. With alarm on, the offset is in minutes before
        // the start.
        val alarm = if (params?.alarm == true) params.alarmOffset.toIntOrZero() else -1
        return insertEvent(context, values, alarm)
    }

    /** 1 when an entry with this title (remindTitle or title) starts at the given time, else 0. */
    @SuppressLint("Range")
    fun checkCalendarEvent(context: Context?, params: JsCallParamsBean?): Int {
        // With no context or no title, the check answers 0 (not found).
        context ?: return 0
        val title = params?.remindTitle ?: params?.title ?: return 0
        // remindTime is preferred over startTime, matching the title preference above.
        val start = (params?.remindTime ?: params?.startTime).toLongOrZero()
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(CalendarContract.Events._ID, CalendarContract.Events.DTSTART),
            CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DELETED + " = 0",
            arrayOf(title), null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A start of 0 or less matches any undeleted entry with the title. Otherwise
                // DTSTART must equal it to the millisecond.
                if (start <= 0 || cursor.getLong(1) == start) return 1
            }
        }
        return 0
    }

    private fun eventValues(context: Context, title: String?, description: String?, start: Long, end: Long): ContentValues? {
        // A negative id means the calendar could not be found or created, and both add methods
        // then return -1.
        val calendarId = calendarId(context)
        if (calendarId < 0) return null
        return ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title.getEmpty())
            put(CalendarContract.Events.DESCRIPTION, description.getEmpty())
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
            // HAS_ALARM is set even when insertEvent adds no reminder row (alarm of -1).
            put(CalendarContract.Events.HAS_ALARM, 1)
            // The event's time zone is the device's current one at insert time.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
    }

    /** Inserts the event and, for [alarmMinutes] of 0 or more, its reminder. */
    private fun insertEvent(context: Context, values: ContentValues, alarmMinutes: Int): Long {
        // A null URI means the provider refused the insert.
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1
        // The new event's id is the last segment of the returned content URI.
        val eventId = uri.lastPathSegment.toLongOrZero()
        if (alarmMinutes >= 0) {
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, alarmMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The reminder insert's result is not checked, so the event id is returned even if the
            // reminder failed.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        }
        return eventId
    }

    /** The app's own local calendar, created on first use. */
    private fun calendarId(context: Context): Long {
        // Returns the first calendar with the account name. Only when none exists does the code
        // below create one.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            CalendarContract.Calendars.ACCOUNT_NAME + " = ?", arrayOf(ACCOUNT_NAME), null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Creating a calendar is allowed only as a sync adapter, which needs the caller flag plus
        // the account name and type on the URI.
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            .build()
        // A failed insert or a non-positive id becomes -1, which eventValues reads as no calendar.
        return context.contentResolver.insert(uri, values)?.lastPathSegment.toLongOrZero().let { if (it > 0) it else -1 }
    }
}

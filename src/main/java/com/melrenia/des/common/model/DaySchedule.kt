/*
 * Holds one day's record as a mutable data class whose properties are all nullable Strings, with
 * no logic of its own.
 */
package com.melrenia.des.common.model

/**
 * The h-properties run from h7M0 to h23M30 in half-hour steps, 34 in all, but are declared out of
 * clock order, so componentN numbering follows this listing: component3 is h10M0, not h7M0.
 */
data class DaySchedule(
    var day: String?,
    var dayWeek: String?,
    var h10M0: String?,
    var h10M30: String?,
    var h11M0: String?,
    var h11M30: String?,
    var h12M0: String?,
    var h12M30: String?,
    var h13M0: String?,
    var h13M30: String?,
    var h14M0: String?,
    var h14M30: String?,
    var h15M0: String?,
    var h15M30: String?,
    var h16M0: String?,
    var h16M30: String?,
    var h17M0: String?,
    var h17M30: String?,
    var h18M0: String?,
    var h18M30: String?,
    var h19M0: String?,
    var h19M30: String?,
    var h20M0: String?,
    var h20M30: String?,
    var h21M0: String?,
    var h21M30: String?,
    var h22M0: String?,
    var h22M30: String?,
    var h23M0: String?,
    var h23M30: String?,
    var h7M0: String?,
    var h7M30: String?,
    var h8M0: String?,
    var h8M30: String?,
    var h9M0: String?,
    var h9M30: String?,
    var id: String?,
    var orderSize: String?,
    var teacherId: String?
)

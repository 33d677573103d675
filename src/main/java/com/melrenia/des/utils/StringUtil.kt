package com.melrenia.des.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Counts shown on cards (plays, joins, readers). */
object StringUtil {

    /**
     * A count as the app shows it: below 10,000 as is, then in 万 (ten thousands) and from
     * 100,000,000 in 亿, with one decimal that is dropped when it is 0. For example 9999 → "9999",
     * 12345 → "1.2万", 20000 → "2万", 150000000 → "1.5亿".
     */
    fun getMillString(count: Long): String = when {
        count < 10_000 -> count.toString()
        count < 100_000_000 -> oneDecimal(count, 10_000) + "万"
        else -> oneDecimal(count, 100_000_000) + "亿"
    }

    fun getMillString(count: Int): String = getMillString(count.toLong())

    private fun oneDecimal(count: Long, unit: Long): String =
        BigDecimal(count).divide(BigDecimal(unit), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}

/*
 * Compares two keys by turning each one into an integer with the same parsing rule and then
 * comparing the integers, so the ordering depends only on those parsed totals.
 */
package com.brivonia.wzhxl.module_chat.rtc

import com.melrenia.des.utils.toIntOrZero
import kotlin.comparisons.compareValues

// Orders keys by the time they encode: the number before "M" is weighted by 60.
class DurationComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element is cast to String, so any other T throws ClassCastException; the first
        // character is dropped before parsing.
        val key1 = (o1 as String).drop(1)
        val key1Int = when {
            key1.contains("M") -> {
                val list = key1.split("M")
                when {
                    list.isNullOrEmpty() -> 60 * key1.takeLast(1).toIntOrZero()
                    list.size >= 2 -> {
                        // Example: "T2M30" drops to "2M30", splits into ["2","30"] and gives
                        // 2*60+30 = 150, while "T5" has no M and gives 60*5 = 300; parts after a
                        // second M are ignored.
                        list[0].toIntOrZero() * 60 + list[1].toIntOrZero()
                    }
                    else -> 60 * list[0].toIntOrZero()
                }
            }
            else -> 60 * key1.toIntOrZero()
        }

        val key2 = (o2 as String).drop(1)
        val key2Int = when {
            key2.contains("M") -> {
                val list = key2.split("M")
                when {
                    list.isNullOrEmpty() -> 60 * key2.takeLast(1).toIntOrZero()
                    list.size >= 2 -> {
                        list[0].toIntOrZero() * 60 + list[1].toIntOrZero()
                    }
                    else -> 60 * list[0].toIntOrZero()
                }
            }
            else -> 60 * key2.toIntOrZero()
        }

        // Keys with equal totals compare as equal, for example "x1" and "x0M60" both give 60.
        return compareValues(key1Int, key2Int)
    }

}

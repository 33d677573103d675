/*
 * Ranks two pet beans by receive time, earliest first.
 */
package com.brivonia.wzhxl.utils

import com.brivonia.wzhxl.model.ActivityInfoPetBean

// Orders pets by their receive time.
class ReceiveTimeComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Arguments that are not pet beans throw on the cast, and a null receive time sorts first.
        return compareValues((a as ActivityInfoPetBean).receiveTime, (b as ActivityInfoPetBean).receiveTime)
    }
}

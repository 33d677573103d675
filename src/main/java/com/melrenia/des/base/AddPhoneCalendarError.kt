/*
 * Reports any error from the calendar permission request by passing it to toastException.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.toastException

object AddPhoneCalendarError : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        toastException(it)
    }
}

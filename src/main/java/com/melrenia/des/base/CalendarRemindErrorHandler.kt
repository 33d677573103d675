package com.melrenia.des.base

import com.melrenia.des.utils.toastException

/**
 * Error handler for the calendar permission request: shows the error as a toast.
 */
internal object CalendarRemindErrorHandler: (Throwable) -> Unit {
  /**
   * Any failure of the permission request is only shown, never rethrown.
   */
  override fun invoke(p1: Throwable) {
    toastException(p1)
  }

}

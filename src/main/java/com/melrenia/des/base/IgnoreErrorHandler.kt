package com.melrenia.des.base

/**
 * Error handler that ignores the error.
 */
internal object IgnoreErrorHandler: (Throwable) -> Unit {
  /**
   * Errors are dropped with no toast, log or page callback.
   */
  override fun invoke(p1: Throwable) {
  }

}

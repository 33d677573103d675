/*
 * Error callback for learn requests that discards the throwable entirely.
 */
package com.brivonia.wzhxl.utils

internal val ignoreLearnError: (Throwable) -> Unit = { }

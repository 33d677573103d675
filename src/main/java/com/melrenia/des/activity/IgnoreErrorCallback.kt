/*
 * Error handler that accepts any Throwable and discards it silently.
 */
package com.melrenia.des.activity

internal object IgnoreErrorCallback : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = Unit
}

/*
 * Turns any failure result into a false report to the boolean callback, whatever the result
 * contains.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult

internal class ShutdownFailureCallback(
    private val onSuccess: (Boolean) -> Unit,
) : (BaseResult<*>) -> Unit {

    override fun invoke(p1: BaseResult<*>) {
        onSuccess.invoke(false)
    }
}

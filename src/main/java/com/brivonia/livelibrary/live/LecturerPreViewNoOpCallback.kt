/*
 * Boolean callback that discards its argument; invoking it has no effect.
 */
package com.brivonia.livelibrary.live

internal object LecturerPreViewNoOpCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}

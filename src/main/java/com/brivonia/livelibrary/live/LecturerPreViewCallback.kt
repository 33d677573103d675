package com.brivonia.livelibrary.live

/**
 * Ignores its Boolean argument, since invoke is empty and calling it does nothing.
 */
internal object LecturerPreViewCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}

package com.brivonia.livelibrary.live

/**
 * Takes a Boolean and ignores it, since invoke has an empty body.
 */
internal object ExitLiveOnLineCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}

package com.brivonia.livelibrary.live

/**
 * Takes a Boolean and ignores it, since invoke has no body.
 */
internal object MicOfflineCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}

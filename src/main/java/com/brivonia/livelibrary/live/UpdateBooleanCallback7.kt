package com.brivonia.livelibrary.live

/**
 * Takes a nullable Boolean and does nothing with it, whatever its value.
 */
internal object UpdateBooleanCallback7 : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
    }

}

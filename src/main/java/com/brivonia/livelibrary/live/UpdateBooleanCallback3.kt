package com.brivonia.livelibrary.live

/**
 * Accepts a nullable Boolean, null included, and ignores it because invoke is empty.
 */
internal object UpdateBooleanCallback3 : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
    }

}

/*
 * Takes a nullable Boolean result and does nothing with it, whatever its value.
 */
package com.brivonia.livelibrary.live

internal class PLiveUpdateCallback3 : ((Boolean?) -> Unit) {
    override operator fun invoke(bool: Boolean?) {
    }
}

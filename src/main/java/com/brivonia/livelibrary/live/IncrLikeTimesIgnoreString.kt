/*
 * Accepts a String and does nothing with it.
 */
package com.brivonia.livelibrary.live

internal object IncrLikeTimesIgnoreString : (String) -> Unit {
    override fun invoke(text: String) {
    }
}

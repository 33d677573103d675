/*
 * A no-argument callback that performs no action when called.
 */
package com.melrenia.des.base

object PhotoBrowserCallback : () -> Unit {
    override fun invoke() {
    }
}

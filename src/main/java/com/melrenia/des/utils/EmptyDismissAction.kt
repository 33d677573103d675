/*
 * A private no-op function object, so calling it has no effect.
 */
package com.melrenia.des.utils

private object EmptyDismissAction : () -> Unit {

    override fun invoke() {
        /*Empty*/
    }
}

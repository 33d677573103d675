/*
 * A private no-argument action whose invoke does nothing.
 */
package com.melrenia.des.base

private object OnMessageEventAction : () -> Unit {

    override fun invoke() {
    }
}

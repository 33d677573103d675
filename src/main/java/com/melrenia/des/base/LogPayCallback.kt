/*
 * A private callback that does nothing with its Boolean argument.
 */
package com.melrenia.des.base

private object LogPayCallback : (Boolean) -> Unit {

    override fun invoke(what: Boolean) {
    }
}

/*
 * Takes a Long and discards it, with no side effects.
 */
package com.melrenia.des.activity

internal object NetWordReceiverIgnore:Function1<Long,Unit>{
    override fun invoke(p1: Long) {
    }
}

/*
 * A Boolean callback that accepts the result and performs no action.
 */
package com.melrenia.des.base

object H5EventPostDefaultCallback : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {

    }
}

/*
 * A Boolean callback that accepts the result and performs no action.
 */
package com.melrenia.des.base

object H5EventPostMobileCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}

/*
 * A Boolean callback that takes the result and performs no action.
 */
package com.melrenia.des.base

object BindMobileDialogCallback : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
    }
}

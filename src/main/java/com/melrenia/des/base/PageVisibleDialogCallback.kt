/*
 * A private Boolean callback that ignores its argument.
 */
package com.melrenia.des.base

private object PageVisibleDialogCallback : (Boolean) -> Unit {

    override fun invoke(what: Boolean) {
    }
}

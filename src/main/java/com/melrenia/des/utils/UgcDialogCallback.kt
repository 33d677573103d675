/*
 * A private Boolean callback that ignores its argument and does nothing.
 */
package com.melrenia.des.utils

/**
 * UGC 弹窗回调，不做处理
 */
private object UgcDialogCallback : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
    }
}

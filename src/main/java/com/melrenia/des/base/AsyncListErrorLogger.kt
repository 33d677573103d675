/*
 * Passes a throwable to PresenterUtils.onError; null fails the !! check.
 */
package com.melrenia.des.base

import com.melrenia.des.utils.PresenterUtils

val AsyncListErrorLogger: (Throwable?) -> Unit = {
    PresenterUtils.onError(it!!)
}

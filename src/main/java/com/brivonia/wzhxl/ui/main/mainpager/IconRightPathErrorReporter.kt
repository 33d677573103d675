/*
 * Forwards each throwable, unchanged, to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

val IconRightPathErrorReporter: (Throwable) -> Unit = {
    PresenterUtils.onError(it)
}

package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

/**
 * Stream errors go to PresenterUtils.onError instead of being dropped.
 */
val InitDataErrorReporter: (Throwable) -> Unit = {
    PresenterUtils.onError(it)
}

/*
 * A single shared function object that forwards any throwable to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

object PlayRecordErrorLogger  : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }

}

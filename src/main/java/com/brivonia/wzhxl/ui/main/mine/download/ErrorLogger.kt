/*
 * Passes any error it receives to PresenterUtils.onError and returns nothing.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import com.melrenia.des.utils.PresenterUtils

internal object ErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }

}

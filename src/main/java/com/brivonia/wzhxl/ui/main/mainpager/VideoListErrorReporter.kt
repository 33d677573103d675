/*
 * Forwards each Throwable to PresenterUtils.onError and does nothing else.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.utils.PresenterUtils

private object VideoListErrorReporter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }
}

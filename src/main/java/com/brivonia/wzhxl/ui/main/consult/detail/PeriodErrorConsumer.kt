/*
 * Sends each Throwable it receives to PresenterUtils.onError and holds no state.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

internal object PeriodErrorConsumer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}

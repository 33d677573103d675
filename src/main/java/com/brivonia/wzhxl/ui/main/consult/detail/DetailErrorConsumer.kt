/*
 * Forwards every Throwable from the stage check chain to PresenterUtils.onError.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1

internal object DetailErrorConsumer : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}

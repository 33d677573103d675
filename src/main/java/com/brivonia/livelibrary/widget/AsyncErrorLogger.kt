/*
 * Forwards every Throwable it is given to PresenterUtils.onError, for use as a Throwable-to-Unit
 * callback.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.utils.PresenterUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object AsyncErrorLogger : Lambda<Unit>(1),
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        PresenterUtils.onError(it)
    }

}

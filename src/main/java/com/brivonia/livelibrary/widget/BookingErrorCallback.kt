/*
 * When the booking request fails, this only hides the live activity's loading indicator and
 * ignores the error.
 */
package com.brivonia.livelibrary.widget

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class BookingErrorCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(1),
    Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        liveView.mLiveActivity?.dismissLoading()
    }
}

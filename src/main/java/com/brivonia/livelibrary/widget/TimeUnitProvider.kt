/*
 * Always supplies TimeUnit.MILLISECONDS to callers that take a TimeUnit factory.
 */
package com.brivonia.livelibrary.widget

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

internal object TimeUnitProvider : Lambda<TimeUnit>(0), Function0<TimeUnit> {
    override fun invoke(): TimeUnit {
        return TimeUnit.MILLISECONDS
    }
}

/*
 * Supplies CreationExtras for ViewModel creation as a zero-argument function.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class PracticeComposeExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Uses the caller's extras when the producer exists and returns non-null, otherwise the
        // activity's default extras.
        return (extrasProducer?.invoke()) ?: activity.defaultViewModelCreationExtras
    }
}

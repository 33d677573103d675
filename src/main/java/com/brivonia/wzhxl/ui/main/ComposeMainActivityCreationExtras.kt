/*
 * Wraps ViewModel creation extras in a zero-argument function, so they are read only when invoked.
 */
package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ComposeMainActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras; otherwise the producer's
        // result is returned as is.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

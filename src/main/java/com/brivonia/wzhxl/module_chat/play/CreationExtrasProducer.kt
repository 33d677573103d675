/*
 * Supplies ViewModel creation extras, using the given producer's result when it is non-null and
 * falling back to the activity's default extras otherwise.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

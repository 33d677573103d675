/*
 * Supplies ViewModel creation extras, using the optional producer's result when it is non-null and
 * falling back to the activity's default extras when the producer is absent or returns null.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Copied to a local so the null check and the call use the same reference.
            val extrasProducer = this.extrasProducer
            return (if (extrasProducer != null) extrasProducer.invoke() else null)
                ?: activity.defaultViewModelCreationExtras
        }
}

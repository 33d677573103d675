/*
 * Supplies ViewModel creation extras, using the given producer when one is passed and falling back
 * to the activity's default extras when it is null.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

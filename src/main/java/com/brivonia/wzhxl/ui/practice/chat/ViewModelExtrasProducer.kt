/*
 * Provides view-model creation extras: the supplied producer's result when both the producer and
 * its output are non-null, otherwise the activity's default extras.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

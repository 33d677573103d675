/*
 * Supplies ViewModel creation extras: the given producer's result when one is passed, otherwise
 * the activity's default creation extras.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PracticeRecordComposeExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

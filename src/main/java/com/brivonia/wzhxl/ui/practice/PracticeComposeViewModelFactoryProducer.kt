/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, reading
 * it on each call rather than capturing it at construction.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class PracticeComposeViewModelFactoryProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

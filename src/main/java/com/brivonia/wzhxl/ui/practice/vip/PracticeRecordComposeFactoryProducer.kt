/*
 * Returns the activity's default ViewModel factory on each call, usable wherever a
 * factory-producing function is expected.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PracticeRecordComposeFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

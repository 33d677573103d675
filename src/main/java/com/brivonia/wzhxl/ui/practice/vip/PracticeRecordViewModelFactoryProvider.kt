/*
 * Hands out the activity's default ViewModelProvider.Factory on each call, so the factory is read
 * when needed rather than at construction.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PracticeRecordViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

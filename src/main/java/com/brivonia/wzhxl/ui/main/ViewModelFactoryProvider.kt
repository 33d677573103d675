/*
 * Supplies the activity's default ViewModel factory. The lookup is deferred until invoked and
 * repeated on every call.
 */
package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Returns the activity's default ViewModel factory on each invocation, packaged as a no-argument
 * function that can be passed as a factory producer.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

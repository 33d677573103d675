/*
 * Returns the activity's default view-model factory on each call, for use wherever a factory
 * supplier is expected.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.NoArgAction

/**
 * The factory is read from the activity only when invoked.
 */
class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    NoArgAction<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
}

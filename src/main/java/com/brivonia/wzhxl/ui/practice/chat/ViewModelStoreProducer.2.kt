package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import functions.NoArgAction

/**
 * View models from this store are scoped to the activity and survive configuration changes.
 */
class ViewModelStoreProducer(private val activity: ComponentActivity) :
    NoArgAction<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
}

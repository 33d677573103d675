/*
 * Returns the activity's own view-model store, so view models kept there follow the activity's
 * lifetime.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

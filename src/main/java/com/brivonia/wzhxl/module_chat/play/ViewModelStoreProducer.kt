/*
 * Returns the activity's ViewModelStore on each invoke, so ViewModels are scoped to that activity.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Returns the activity's ViewModelStore on each invocation, so ViewModels obtained through it are
 * tied to the activity's lifetime.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

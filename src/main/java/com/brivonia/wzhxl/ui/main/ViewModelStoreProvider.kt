/*
 * Returns the activity's ViewModelStore on each call, deferring the lookup until invoked.
 */
package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

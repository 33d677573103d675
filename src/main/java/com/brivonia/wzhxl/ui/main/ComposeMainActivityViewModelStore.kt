/*
 * Exposes the activity's ViewModelStore as a function, so the store is fetched at call time.
 */
package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComposeMainActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * Nothing is stored here beyond the activity reference.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

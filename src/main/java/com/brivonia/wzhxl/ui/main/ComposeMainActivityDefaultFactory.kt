/*
 * Defers reading the activity's default ViewModelProvider factory until the function is invoked.
 */
package com.brivonia.wzhxl.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComposeMainActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * Not cached: each call reads the activity's property again.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

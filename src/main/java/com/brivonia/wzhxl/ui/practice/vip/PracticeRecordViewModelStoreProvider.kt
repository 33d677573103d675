/*
 * Returns the activity's ViewModelStore on each call, so ViewModels created through it share that
 * activity's scope.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PracticeRecordViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

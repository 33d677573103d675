/*
 * Supplies the activity's ViewModelStore as a zero-argument function, so ViewModels obtained
 * through it are kept in the activity's store.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class PracticeComposeViewModelStoreProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

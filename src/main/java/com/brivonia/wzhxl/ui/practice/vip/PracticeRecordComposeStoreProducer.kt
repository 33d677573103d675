/*
 * Returns the activity's ViewModelStore on each call, usable wherever a store-producing function
 * is expected.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PracticeRecordComposeStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it are shared
 * across that activity's fragments.
 */
package com.brivonia.wzhxl.ui.main.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}

/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached yet.
 */
package com.brivonia.wzhxl.ui.main.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke() = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}

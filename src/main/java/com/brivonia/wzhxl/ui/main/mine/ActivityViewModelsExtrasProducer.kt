/*
 * Supplies creation extras for activity-scoped ViewModels: the given producer's extras when
 * present, otherwise the host activity's default extras.
 */
package com.brivonia.wzhxl.ui.main.mine

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val thisActivityViewModels: Fragment) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}

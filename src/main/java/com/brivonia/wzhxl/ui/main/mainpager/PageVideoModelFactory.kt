/*
 * Lets a ViewModelProvider build a PageVideoModel, which takes no constructor arguments.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PageVideoModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches PageVideoModel or any supertype of it, such as ViewModel itself; any other class
        // throws.
        if (modelClass.isAssignableFrom(PageVideoModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PageVideoModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

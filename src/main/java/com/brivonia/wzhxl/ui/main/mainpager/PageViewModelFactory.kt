/*
 * Lets a ViewModelProvider build a PageItemsViewModel bound to the page index given to this
 * factory.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PageViewModelFactory(private val pageIndex: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new model with the same pageIndex; keeping one instance per owner
            // is the provider's job.
            if (modelClass.isAssignableFrom(PageItemsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PageItemsViewModel(pageIndex) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

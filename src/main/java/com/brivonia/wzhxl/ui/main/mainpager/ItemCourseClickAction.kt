/*
 * Click handler that first sets the shared loading flag to false, then runs the supplied callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.MutableState

class ItemCourseClickAction(
    private val onclickChange: () -> Unit,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isLoading.value = false
        onclickChange.invoke()
    }
}

/*
 * Removes the given global layout listener from the view's tree observer when the owning effect
 * leaves composition, so no callbacks run after disposal.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class KeyboardListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

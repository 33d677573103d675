/*
 * Detects the soft keyboard on every global layout pass by how far the visible display frame's
 * bottom falls short of the root view's height. When visibility changes, the view model's flag is
 * updated, the function and input panels close and the list scrolls to the bottom. The effect
 * returns a KeyboardListenerDisposable that removes the listener, so it fits a DisposableEffect
 * body.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import com.melrenia.des.utils.LogUtils

internal class KeyboardLayoutEffect(
    private val view: View,
    private val compose: PraticeChatCompose,
    private val listState: LazyListState,
    private val keyboardHeightState: MutableState<Float>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val rect = Rect()
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: a root height of 2400 and a visible bottom of 1600 give 800, and 800 > 360
            // (15% of 2400) counts as visible.
            val keyHeight = screenHeight - rect.bottom
            // The stored height only grows, so it keeps the largest obscured height seen even
            // after the keyboard closes.
            if (keyboardHeightState.value < keyHeight)
                keyboardHeightState.value = keyHeight.toFloat()
            // 遮挡高度超过屏幕 15% 时视为键盘弹出
            val isKeyboardVisible = keyHeight > screenHeight * 0.15
            LogUtils.logd("OnGlobalLayoutListener LaunchedEffect $isKeyboardVisible == ${compose.viewCheckModel.isKeyboardVisible} ${keyboardHeightState.value} $keyHeight")
            if (isKeyboardVisible != compose.viewCheckModel.isKeyboardVisible) {
                compose.viewCheckModel.isKeyboardVisible = isKeyboardVisible
                compose.viewCheckModel.isFunctionVisible = false
                compose.viewCheckModel.isInputVisible = false
                compose.viewCheckModel.scrollToBottom(listState)
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return KeyboardListenerDisposable(view, listener)
    }
}

/*
 * Touch listener that sets the touch flag on a press down and always returns false, so the event
 * is not consumed.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/*** 委派 — Banner 触摸事件追踪 */
class TouchTracker(
    private val isTouched: MutableState<Boolean>,
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            isTouched.value = true
        }
        return false
    }
}

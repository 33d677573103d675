/*
 * Touch filter that returns false for every MotionEvent.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.view.MotionEvent

private object NoTouchIntercept : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean = false
}

package com.brivonia.wzhxl.widget.views

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/** Says yes to a scroll that moves more vertically than horizontally ([onYScroll] is told of it too). */
class YScrollDetector(private val onYScroll: (() -> Unit)?) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val isY = abs(distanceY) > abs(distanceX)
        if (isY) onYScroll?.invoke()
        return isY
    }
}

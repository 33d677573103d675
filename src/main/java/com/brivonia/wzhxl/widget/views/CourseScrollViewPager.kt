/*
 * A ConsecutiveViewPager whose touch handling can be switched off; it starts switched off until
 * setScrollable(true) is called.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.donkingliang.consecutivescroller.ConsecutiveViewPager

class CourseScrollViewPager : ConsecutiveViewPager {

    private var scrollable = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When switched off, returns false, so touches are neither intercepted nor consumed and go
        // on to child views or back to the parent; when switched on, the pager handles them as
        // usual.
        return if (scrollable) {
            super.onInterceptTouchEvent(ev)
        } else {
            scrollable
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The same switch governs touches that reach the pager itself.
        return if (scrollable) {
            super.onTouchEvent(ev)
        } else {
            scrollable
        }
    }

}

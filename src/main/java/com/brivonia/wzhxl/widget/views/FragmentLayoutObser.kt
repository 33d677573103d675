/*
 * A FrameLayout whose touch delivery can be switched off by a public flag: while
 * isInterceptTouchEvent is true, normal dispatch reports every event as unhandled, and
 * dispatchTouchEvent2 still runs the standard FrameLayout dispatch whatever the flag says.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 可拦截触摸事件分发的布局
 *
 */
class FragmentLayoutObser : FrameLayout {

    // 为true时不再向下分发触摸事件
    var isInterceptTouchEvent = false
    constructor(context: Context) : super(context) {
        initView()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false before super runs means children never receive the event.
        if (isInterceptTouchEvent) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    fun dispatchTouchEvent2(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    private fun initView() {
    }

}

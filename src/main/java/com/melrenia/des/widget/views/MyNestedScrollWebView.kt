/*
 * A WebView that turns nested scrolling on when it is built and forwards three scroll hooks to one
 * optional OnScrollChangeListener2. Each override does the framework work and passes the same
 * arguments, plus this view, to the listener: onScrollChanged and onOverScrolled call it after
 * super, and overScrollBy calls it before super. The listener lives in one field that
 * setOnScrollChangeListener2 replaces. Passing null detaches it, and each hook then does only the
 * default work.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.melrenia.des.widget.listeners.OnScrollChangeListener2

/**
 * The system WebView of the AgentWeb pages. It takes part in nested scrolling (so a refresh layout
 * or app bar around it can react) and reports its scrolls to an OnScrollChangeListener2.
 */
open class MyNestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var scrollListener: OnScrollChangeListener2? = null

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnScrollChangeListener2(listener: OnScrollChangeListener2?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChange(this, l, t, oldl, oldt)
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        // The listener sees the raw deltas before super clamps them, and its return value is
        // ignored, so it cannot change the result.
        scrollListener?.overScrollBy(
            deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, this
        )
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        scrollListener?.onOverScrolled(scrollX, scrollY, clampedX, clampedY, this)
    }
}

package com.melrenia.des.widget.listeners

import android.view.View

/** Scroll events of the H5 WebViews: scroll changes, over-scroll requests and over-scrolls. */
interface OnScrollChangeListener2 {
    fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)

    fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View?
    )

    fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?)
}

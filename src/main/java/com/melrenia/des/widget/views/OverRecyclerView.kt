/*
 * Alters horizontal over-scroll by rewriting the arguments that RecyclerView hands to
 * View.overScrollBy, then delegating to the base implementation.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * 增加 recyclerView左右滑动抵达边界时的overScroll位移.
 * 0.5f表示移动了50%
 */
class OverRecyclerView : RecyclerView{
    /**
     * Passed as maxOverScrollX, so horizontal over-scroll is capped at 200 px past either edge.
     */
    private val MAX_SCROLL = 200

    /**
     * 缩放系数 50%
     */
    private val SCROLL_RATIO = 0.5f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean {
       // deltaX passes unchanged only when it lands exactly on an edge (scrollX + deltaX equals 0
       // or scrollRangeX). Every other horizontal delta is halved and truncated toward zero, e.g.
       // 30 becomes 15 and -7 becomes -3.
       return super.overScrollBy(
            if (scrollX + deltaX == 0 || scrollX - scrollRangeX + deltaX == 0) deltaX else (deltaX * SCROLL_RATIO).toInt(),
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            MAX_SCROLL,
            maxOverScrollY,
            isTouchEvent
        )
    }
}

/*
 * Black FrameLayout whose onTouchEvent claims every touch it receives, so those touches are not
 * passed on to its parent.
 */
package com.melrenia.des.base

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * description : 全屏容器界面
 */
class FullscreenHolder(context: Context) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.BLACK)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

}

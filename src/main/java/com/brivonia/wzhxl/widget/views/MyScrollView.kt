/*
 * A NestedScrollView that passes each intercepted touch event to a GestureDetector. It takes over
 * the gesture whenever the detector reports the event as consumed. Otherwise the normal
 * NestedScrollView interception decides.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull

class MyScrollView : NestedScrollView {

    private var mGestureDetector: GestureDetector? = null
    var mGestureListener: View.OnTouchListener? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    private fun initView() {
        mGestureDetector = GestureDetector(context, YScrollDetector(null))
        setFadingEdgeLength(0) // 滑动时清除View边缘的阴影
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var isYScroll = mGestureDetector?.onTouchEvent(ev).toBooleanNonNull()
        LogUtils.logd("onInterceptTouchEvent ${isYScroll}")
        // Returning true hands the rest of this gesture to the scroll view instead of its
        // children.
        if (isYScroll)
            return true // 检测到滑动手势时由ScrollView拦截事件
        return super.onInterceptTouchEvent(ev)
    }

}

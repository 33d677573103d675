/*
 * Forwards each touch event and its view, along with six shared float holders, to
 * VideoActivity.handleTouch and returns that result as the consumed flag. The holders are mutable
 * boxes, so values written while handling one event remain there for the next.
 */
package com.brivonia.wzhxl.module_chat.video

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class VideoTouchListener(
    val activity: VideoActivity,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val offsetX: Ref.FloatRef,
    val offsetY: Ref.FloatRef,
    val lastX: Ref.FloatRef,
    val lastY: Ref.FloatRef
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return VideoActivity.handleTouch(
            activity,
            startX,
            startY,
            offsetX,
            offsetY,
            lastX,
            lastY,
            v,
            event
        )
    }
}

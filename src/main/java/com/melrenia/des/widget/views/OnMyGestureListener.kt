/*
 * Turns scroll gestures from a GestureDetector into one of four direction codes passed to the
 * optional onMoveDirection callback. A code is sent once the finger has moved more than
 * FLIP_DISTANCE pixels from the down point along one axis. The other gesture callbacks do nothing
 * and return false.
 */
package com.melrenia.des.widget.views

import android.view.GestureDetector
import android.view.MotionEvent

import com.melrenia.des.utils.LogUtils

// 实现OnGestureListener接口
class OnMyGestureListener(var FLIP_DISTANCE: Int = 20,var onMoveDirection:((Int) -> Unit)?): GestureDetector.OnGestureListener{


    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }


    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        // Distances run from the initial down event e1 to the current event e2, not the per-step
        // distanceX/Y, so once past the threshold the callback fires again on every later scroll
        // event of the same drag. A null e1 reports nothing and returns false.
        if (e1 != null) {
            // Screen y grows downward, so a positive e1.y - e2.y means the finger moved up;
            // vertical checks win, e.g. a drag 30 up and 50 left with FLIP_DISTANCE 20 reports
            // MOVE_TOP.
            if (e1.y - e2.y > FLIP_DISTANCE) {
                onMoveDirection?.invoke(MOVE_TOP)
                return true
            }
            else if (e2.y - e1.y > FLIP_DISTANCE) {
                onMoveDirection?.invoke(MOVE_BOTTOM)
                return true
            } else if (e1.x - e2.x > FLIP_DISTANCE) {
                onMoveDirection?.invoke(MOVE_LEFT)
                return true
            }
            else if (e2.x - e1.x > FLIP_DISTANCE) {
                onMoveDirection?.invoke(MOVE_RIGHT)
                return true
            }
        }
        LogUtils.logd("MYTAG","onFling...")
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }


    /**
     * These are the only values the callback ever receives.
     */
    companion object{
        const val MOVE_LEFT = 1
        const val MOVE_RIGHT = 2
        const val MOVE_TOP = 3
        const val MOVE_BOTTOM = 4
    }

}

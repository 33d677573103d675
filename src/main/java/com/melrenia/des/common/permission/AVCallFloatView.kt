/*
 * A floating FrameLayout that moves itself by changing x and y in its WindowManager.LayoutParams
 * and asking the window manager to lay it out again. setParams must come first: until then touches
 * fall through to FrameLayout and reset or refresh do nothing. setIsShowing must follow whether
 * the window has been added, because refresh updates only a shown, attached view. A drag is taken
 * from the child by onInterceptTouchEvent and followed in onTouchEvent.
 */
package com.melrenia.des.common.permission

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import floatwindow.FloatPlayerCallback
import kotlin.math.abs

/**
 * The floating window FloatWindowManager adds: it hosts one mini player (a FloatPlayerCallback
 * child), follows the finger when dragged and passes a tap to the player.
 */
class AVCallFloatView(context: Context) : FrameLayout(context) {

    val windowManager: WindowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** The window's layout params, set before it is added. */
    var floatLayoutParams: WindowManager.LayoutParams? = null
        private set

    /** The hosted player, once a child that is one was added. */
    @JvmField
    var playerCallback: FloatPlayerCallback? = null

    private var isShowing = false
    /**
     * The home spot, copied from the params in setParams. reset returns the window here.
     */
    private var startX = 0
    private var startY = 0
    /**
     * Raw screen coordinates of the last point the window moved from. Unlike view-local ones, they
     * do not shift as the window itself moves.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var dragged = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setParams(params: WindowManager.LayoutParams) {
        floatLayoutParams = params
        startX = params.x
        startY = params.y
    }

    fun setIsShowing(showing: Boolean) {
        isShowing = showing
    }

    fun getTimeStr(): String = playerCallback?.timeStr.orEmpty()

    /** Back to the place the window was first shown at. */
    fun reset() {
        val params = floatLayoutParams ?: return
        params.x = startX
        params.y = startY
        refresh()
        playerCallback?.onLoaction(params)
    }

    /** Lays the window out again with its current params. */
    fun refresh() {
        val params = floatLayoutParams ?: return
        // updateViewLayout throws for a view that is not added to the window manager, so both
        // flags are checked first.
        if (isShowing && isAttachedToWindow) windowManager.updateViewLayout(this, params)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Any child that is a FloatPlayerCallback becomes the player, and a later one replaces an
        // earlier one.
        if (child is FloatPlayerCallback) playerCallback = child
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child === playerCallback) playerCallback = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                dragged = false
            }
            // Past the slop on either axis, the gesture is taken from the child. Later moves reach
            // onTouchEvent with the down point stored here as their origin.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - downRawX) > touchSlop || abs(ev.rawY - downRawY) > touchSlop) return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without params the view acts as a plain FrameLayout and cannot be dragged.
        val params = floatLayoutParams ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once dragged, each move follows the finger even within the slop. Example: with a
                // slop of 8, a down at rawX 100 and a move to 112 gives params.x += 12.
                if (dragged || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragged = true
                    params.x += dx.toInt()
                    params.y += dy.toInt()
                    // The origin moves with each step, so every delta is measured from the last
                    // move, not from the down.
                    downRawX = event.rawX
                    downRawY = event.rawY
                    refresh()
                }
            }
            MotionEvent.ACTION_UP -> {
                // The player learns its new place after a drag. A touch that stayed within the
                // slop counts as a tap.
                if (dragged) playerCallback?.onLoaction(params) else playerCallback?.onClick()
            }
        }
        // Every event is consumed, including a down that no child took, so the rest of the gesture
        // keeps coming here.
        return true
    }
}

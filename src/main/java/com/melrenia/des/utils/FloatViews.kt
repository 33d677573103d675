package com.melrenia.des.utils

import android.app.Activity
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.melrenia.des.common.permission.AVCallFloatView
import com.melrenia.des.common.permission.FloatWindowManager

/**
 * Shows [view] in the floating window of kind [type] (1 voice, 2 video, …), asking for the overlay
 * permission first when needed. [onResult] gets the permission answer the same way the overlay
 * manager's confirmResult does (has permission, window shown) and returns its own decision.
 */
fun addFloatView(activity: Activity, type: Int, view: View, onResult: (Boolean, Boolean) -> Boolean) {
    FloatWindowManager.getInstance().showFloatWindow(activity, type, object : FloatWindowManager.OverlayCallback {
        override fun confirmResult(hasPermission: Boolean, showBall: Boolean): Boolean = onResult(hasPermission, showBall)

        override fun onParamXY(params: WindowManager.LayoutParams, windowView: AVCallFloatView, size: Point) {
            FloatWindowManager.getInstance().addView(windowView, view, null)
        }
    })
}

@JvmName("addFloatViewOn")
fun Activity.addFloatView(type: Int, view: View, onResult: (Boolean, Boolean) -> Boolean) =
    addFloatView(this, type, view, onResult)

/*
 * Base popup window that builds its content from a subclass's getLayout, defers the subclass's
 * view setup to initView until the first show, and dims the host activity behind it. The show
 * paths (showAtLocationBg, show, showBottom) run initView once under the isInit guard, narrow the
 * width in landscape, show the popup, then call setWindows to add a translucent black overlay to
 * the activity's decor view. Dismissal calls setWindows(1F) to remove the overlay, then
 * onDismissListeners. The drop-down overrides do the one-time setup through setAlpha but add no
 * overlay.
 */
package com.melrenia.des.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.evnevel.kcr.baselibs.R
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.withAlpha
import java.io.IOException

abstract class BasePopupWindow : PopupWindow {
    constructor()
    /**
     * Runs init during superclass construction, so the subclass's getLayout and onInit execute
     * before the subclass's own constructor properties are assigned.
     */
    constructor(context: Activity) : this() {
        init(context)
    }
    /**
     * Called by the dismiss listener set in init, after the overlay is removed.
     */
    open var onDismissListeners: (() -> Unit)? = null

    /** The function form of setting onDismissListeners, which several callers use. */
    @JvmName("setOnDismissListenersFun")
    fun setOnDismissListeners(listener: () -> Unit) {
        onDismissListeners = listener
    }
    var sate: ImageView? = null
    fun init(context: Activity) {
        contentView = getLayout(context)
        width = ViewGroup.LayoutParams.MATCH_PARENT

        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Every dismissal clears the overlay before the caller's callback runs.
        setOnDismissListener {
            setWindows(1F)
            onDismissListeners?.invoke()
        }
        //设置弹窗可触摸
        isOutsideTouchable = true
        animationStyle = R.anim.center_in
        isFocusable = true
        // onInit receives the freshly inflated view at construction, whereas initView waits for
        // the first show.
        onInit(contentView)
    }

    /**
     * Only performs the first-show setup, when anchor is non-null. Any exception is reported
     * through toastException and not rethrown.
     */
    open fun setAlpha(anchor: View?, xoff: Int, yoff: Int) {
        try {
            anchor?.let {
                if (!isInit) {
                    initView(contentView, this)
                    setWidthWhenLandscape(it.context)
                    isInit = true
                }
            }
        } catch (e: Exception) {
            toastException(e, "弹框出错")
        }
    }

    /**
     * Makes initView run once per instance, on whichever show path comes first. It is never reset,
     * so later shows reuse the same views.
     */
    var isInit = false
    open fun onInit(contentView: View) {}

    @Throws(IOException::class)
    open fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
    }

    /**
     * Called from init; the returned view becomes contentView.
     */
    protected abstract fun getLayout(context: Context): View

    /**
     * The width becomes dip(380) only while it is still MATCH_PARENT and the isH check passes, so
     * an explicitly set width is kept.
     */
    protected fun setWidthWhenLandscape(anchor: Context) {
        if (anchor is Activity) {//横屏
            if (isH(anchor) && width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = anchor.dip(380)
            }
        }
    }

    /**
     * Dimming overlay on the activity's decor view; null when none is attached.
     */
    var bgView: View? = null
    /**
     * An alpha below 1 adds the overlay, and 1 or more removes it. For example, alpha 0.5 gives an
     * overlay alpha of (1 - 0.5) * 255 = 127.5, truncated to 127.
     */
    open fun setWindows(alpha: Float) {
        if (contentView.context != null && contentView.context is Activity) {
            val activity = contentView.context as Activity
            val window = activity.window
            val decorView: View? = window?.decorView
            if (decorView is ViewGroup) {
                if (alpha < 1) {
                    if (bgView == null) {
                        bgView = View(contentView.context)
                    }
                    // Detached first because addView throws if the view already has a parent, as
                    // when showing again without dismissing.
                    bgView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                    // -1, -1 are MATCH_PARENT, so the overlay covers the whole decor view.
                    decorView.addView(bgView, -1,-1)
                    val color = withAlpha(Color.BLACK, ((1 - alpha) * 255).toInt())
                    bgView?.setBackgroundColor(color)
                    // Tapping the overlay dismisses the popup, and the dismiss listener then
                    // removes the overlay.
                    bgView?.setOnClickListener { dismiss() }
                } else {
                    if (bgView != null) {
                        decorView.removeView(bgView)
                        bgView = null
                    }
                }
            }
        }
    }
 open fun   show(){
     showAtLocationBg(null, Gravity.CENTER)
 }


    /**
     * Exceptions from the show itself are swallowed here.
     */
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        setAlpha(anchor, xoff, yoff)
        try {
            super.showAsDropDown(anchor, xoff, yoff)
        } catch (e: Exception) {
            // failures while showing are ignored
        }
    }

    /**
     * A null parent falls back to the activity's android.R.id.content view. Nothing is shown if
     * the content's context is not an Activity or that activity is destroyed.
     */
    fun showAtLocationBg(
        parent: View? = null,
        gravity: Int,
        x: Int = 0,
        y: Int = 0,
        alpha: Float = 0.5f
    ) {
        try {
            if (contentView.context is Activity) {
                val parentView: View =
                    parent ?: (contentView.context as Activity).findViewById<View>(android.R.id.content) as ViewGroup
                if (!(contentView.context as Activity).isDestroyed) {
                    if (!isInit) {
                        initView(contentView, this)
                        setWidthWhenLandscape(parentView.context)
                        isInit = true
                    }
                    super.showAtLocation(parentView, gravity, x, y)
                    // Runs only after showAtLocation succeeds. If showing throws, no overlay is
                    // added and the error is toasted.
                    setWindows(alpha)
                }

            }
        } catch (e: Exception) {
            toastException(e, "弹框出错")
        }
    }
    open fun  showBottom() {
        showAtLocationBg(null, Gravity.BOTTOM)
    }

    /**
     * Unlike the three-argument overload, exceptions from super propagate here.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        setAlpha(anchor, xoff, yoff)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}

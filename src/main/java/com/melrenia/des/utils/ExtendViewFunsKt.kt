@file:JvmName("ExtendViewFunsKt")

package com.melrenia.des.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melrenia.des.widget.views.PlayerGestureOnlyTimeListener
import kotlin.math.abs

// View, size and text helpers of the library, in the extension form its callers use.

//判断不为空则返回，否则空字符串
fun String?.getEmpty(): String = this ?: ""

fun Context.dip(value: Int): Int = dip(value.toFloat())

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun View.dip(value: Int): Int = context.dip(value)

fun View.dip(value: Float): Int = context.dip(value)

fun Fragment.dip(value: Int): Int = requireContext().dip(value)

fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun View.sp(value: Int): Int = context.sp(value)

fun Context.px2dip(px: Int): Float = px / resources.displayMetrics.density

fun View.viewVisible() {
    visibility = View.VISIBLE
}

fun View.viewGone() {
    visibility = View.GONE
}

fun View.viewInVisible() {
    visibility = View.INVISIBLE
}

/** Shown when show is true, else gone. */
fun View.viewShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Shown when show is true, else invisible (keeps its place). */
fun View.viewInShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun View.isVisiable(): Boolean = visibility == View.VISIBLE

fun ImageView.load(url: Any?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadNoCrop(url: Any?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).dontTransform().into(this)
}

fun ImageView.loadCenterInside(url: Any?) {
    Glide.with(this).load(url).centerInside().into(this)
}

fun ImageView.loadCircle(url: Any?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).transform(CircleCrop()).into(this)
}

/** Loads with corners of radius dp; crop keeps centre-crop under the corners. */
fun ImageView.loadWithRadiu(url: Any?, radius: Int, placeholder: Int = 0, crop: Boolean = true) {
    val corners = RoundedCorners(dip(radius).coerceAtLeast(1))
    val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
    if (crop) request.transform(CenterCrop(), corners).into(this) else request.transform(corners).into(this)
}

/** Opens the system page of this app's notification settings. */
fun Context.openNotify() {
    val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
    if (this !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}


// The same helpers in the plain form some callers use.

@JvmName("getEmptyOf")
fun getEmpty(str: String?): String = str.getEmpty()

@JvmName("dipOf")
fun dip(context: Context, value: Int): Int = context.dip(value)

fun colorRes(context: Context, resColor: Int): Int = androidx.core.content.ContextCompat.getColor(context, resColor)

@JvmName("viewShowOf")
fun viewShow(view: View?, show: Boolean) {
    view?.viewShow(show)
}

fun viewVisible(vararg views: View?) = views.forEach { it?.viewVisible() }

fun viewGone(vararg views: View?) = views.forEach { it?.viewGone() }

@JvmName("openNotifyOf")
fun openNotify(context: Context) = context.openNotify()


fun colorRes(view: View, resColor: Int): Int = colorRes(view.context, resColor)

/** Runs the action on the main thread: at once when already there, else posted to it. */
fun runOnUiThread(action: () -> Unit) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) action()
    else android.os.Handler(android.os.Looper.getMainLooper()).post(action)
}

/**
 * Touch handling of a player surface: each raw touch goes to onTouch(event), a confirmed single tap
 * to onTouch(null), a double tap to onDoubleTap, and a horizontal drag gives listener its seek
 * offset in ms (a drag across the whole width is two minutes).
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addGestureDetector(onTouch: (MotionEvent?) -> Unit, onDoubleTap: () -> Boolean, listener: PlayerGestureOnlyTimeListener) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTouch(null)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = onDoubleTap()

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null || width == 0 || abs(e2.x - e1.x) <= abs(e2.y - e1.y)) return false
            listener.onGestureUpdateVideoTime(((e2.x - e1.x) / width * 120_000).toInt())
            return true
        }
    })
    setOnTouchListener { _, event ->
        onTouch(event)
        detector.onTouchEvent(event)
    }
}

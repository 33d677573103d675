package com.melrenia.des.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup
import com.melrenia.des.activity.BaseApplication
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.Serializable
import java.text.DecimalFormat

/** Dp to pixels on the given context's screen. */
fun dp2Px(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density

/** Dp to pixels on this context's screen. */
@JvmName("dp2PxOn")
fun Context.dp2Px(dp: Int): Float = dp * resources.displayMetrics.density

/** Dp to pixels on the app's screen. */
@JvmName("dp2PxApp")
fun dp2Px(dp: Int): Float = dp2Px(BaseApplication.getApplication(), dp)

/**
 * Puts each pair into the intent as an extra of its value's type (String, Int, Long, Boolean,
 * Double, Float, Serializable); null values are skipped.
 */
fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
    params.forEach { (key, value) ->
        when (value) {
            null -> {}
            is String -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value.toString())
        }
    }
}

/** Animates the next layout change of a container (views shown, hidden or moved). */
object TransitionUtil {
    fun AutoTransition(viewGroup: ViewGroup?) {
        viewGroup ?: return
        TransitionManager.beginDelayedTransition(viewGroup, AutoTransition())
    }
}

/** File sizes as the download screens show them. */
object FileSizeUtil {
    /** Bytes in B, KB, MB or GB with two decimals, e.g. 1536 → "1.50KB"; 0 → "0B". */
    fun FormetFileSize(size: Long): String {
        val df = DecimalFormat("#.00")
        return when {
            size <= 0 -> "0B"
            size < 1024 -> df.format(size.toDouble()) + "B"
            size < 1048576 -> df.format(size.toDouble() / 1024) + "KB"
            size < 1073741824 -> df.format(size.toDouble() / 1048576) + "MB"
            else -> df.format(size.toDouble() / 1073741824) + "GB"
        }
    }
}

/** Play and countdown times. */
object TimeUtils {
    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    fun formatTimeIntervalHourMin(millis: Long): String {
        val total = (millis.coerceAtLeast(0) / 1000)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /** Milliseconds as "hh:mm:ss". */
    fun formatTimeIntervalHourMinSec(millis: Long): String {
        val total = (millis.coerceAtLeast(0) / 1000)
        return String.format("%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }
}

/** Bitmaps for the app widgets, which cannot clip their images themselves. */
object BitmapUtil {
    /** A copy of [bitmap] with [radius]-pixel corners, on all four or only the top or bottom pair. */
    fun roundedCorners(
        bitmap: Bitmap, radius: Int,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val r = radius.toFloat()
        val radii = when (cornerType) {
            RoundedCornersTransformation.CornerType.TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
            RoundedCornersTransformation.CornerType.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
            else -> floatArrayOf(r, r, r, r, r, r, r, r)
        }
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radii, Path.Direction.CW)
        }
        val canvas = Canvas(out)
        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
        return out
    }
}

/** The extension form of fillIntentArguments. */
@JvmName("fillIntentArgumentsOn")
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>) = fillIntentArguments(this, params)

/** A player's "played/total" time, e.g. "01:05/12:30", both in milliseconds. */
fun setPlayTimeText(playTime: Long, duration: Long, textView: android.widget.TextView?) {
    textView?.text = DateUtil.calculatTime(playTime) + "/" + DateUtil.calculatTime(duration)
}

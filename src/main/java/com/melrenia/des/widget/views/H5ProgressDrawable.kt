/*
 * Draws a 270-degree arc whose start angle is turned by an endless animator, one full turn every
 * 800 ms at constant speed. start and stop run that animator, and each animation step stores the
 * angle and redraws the drawable. Stroke width, alpha and colour filter all change the one paint
 * that draw uses.
 */
package com.melrenia.des.widget.views

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/** The pull-to-refresh spinner: an arc that turns while the header refreshes. */
class H5ProgressDrawable : Drawable(), Animatable {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = 0xFF969CB3.toInt()
        strokeWidth = 2f
    }
    private val rect = RectF()
    private var degrees = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            // The angle runs from 0 to 360 in each cycle and starts again at 0.
            degrees = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun setWidthLine(width: Float) {
        paint.strokeWidth = width
    }

    override fun draw(canvas: Canvas) {
        // Insetting by the stroke width keeps the stroke, which is drawn centred on the arc's
        // line, inside the bounds.
        val inset = paint.strokeWidth
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
        // A sweep of 270 degrees leaves a 90-degree gap that shows the spinning.
        canvas.drawArc(rect, degrees, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() = animator.start()

    /**
     * Cancelling leaves degrees at its last value, so the arc stays where it stopped.
     */
    override fun stop() = animator.cancel()

    override fun isRunning(): Boolean = animator.isRunning
}

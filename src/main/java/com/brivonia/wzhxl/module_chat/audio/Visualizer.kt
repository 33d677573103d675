/*
 * Keeps a list of normalized levels and adds one on each addAmplitude call. It trims the list to
 * what fits the width, and onDraw paints the levels right to left as vertically centered bars.
 */
package com.brivonia.wzhxl.module_chat.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Voice-record level meter: one bar per microphone amplitude sample, newest on the right.
 */
class Visualizer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val levels = ArrayList<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val barWidth = 3 * resources.displayMetrics.density
    private val gap = 2 * resources.displayMetrics.density

    /**
     * Each level is amplitude / 32767 with a floor of 0.05, so silence still draws a thin bar;
     * 16384 gives about 0.5.
     */
    fun addAmplitude(amplitude: Int) {
        // MediaRecorder.getMaxAmplitude() is at most 32767.
        levels.add((amplitude.coerceIn(0, 32767) / 32767f).coerceAtLeast(0.05f))
        // The number of bars that fit, e.g. density 2 gives 6 px bars and 4 px gaps, so a 300 px
        // view keeps 30; 60 is used before layout, while width is 0.
        val max = if (width > 0) (width / (barWidth + gap)).toInt() else 60
        // Drops the oldest levels from the front; coerceAtLeast keeps at least one.
        while (levels.size > max.coerceAtLeast(1)) levels.removeAt(0)
        invalidate()
    }

    fun clear() {
        levels.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        // Starts at the right edge with the newest level and stops once the next bar would start
        // left of 0.
        var x = width - barWidth
        for (i in levels.indices.reversed()) {
            val barH = h * levels[i]
            canvas.drawRect(x, (h - barH) / 2, x + barWidth, (h + barH) / 2, paint)
            x -= barWidth + gap
            if (x < 0) break
        }
    }
}

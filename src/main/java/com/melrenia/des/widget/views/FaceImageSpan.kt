/*
 * Centres an emoji bitmap on the text. getSize stretches the line's font metrics to the picture's
 * height around the font's centre line, and draw places the picture on that same centre, so both
 * work from one centre.
 */
package com.melrenia.des.widget.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/** An emoji picture in a line of text, centred on the text instead of sitting on its baseline. */
class FaceImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val drHeight = rect.bottom - rect.top
            // For example, ascent -28 and descent 8 give a font height of 36 and a centre of -10;
            // a 40-pixel picture then sets ascent to -30 and bottom to 10.
            val centerY = fontFm.ascent + fontHeight / 2
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        // The span's width is the right edge of the drawable's bounds.
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // y is the baseline, and (descent + ascent) / 2 is the font's centre relative to it; going
        // up half the picture's height puts the picture's top where the picture ends up centred.
        val transY = y + (fm.descent + fm.ascent) / 2 - (d.bounds.bottom - d.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}

/*
 * A TextView that draws a dashed rule for each laid-out text line underneath its text. onDraw
 * builds a fresh dashed paint on every call and reads each line's bounds. It keeps a running
 * position y0, drawing a rule there and then advancing it by one step for the next line.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.melrenia.des.utils.dip

class MyTextNote: TextView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs:AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private val color = Color.parseColor("#E0CBAB")
    override fun onDraw(canvas: Canvas) {
        var sY = this.lineHeight // 一行高度

        val paint = Paint()
        paint.color = color
        // This starting value is one line height. The first line's bounds always replace it before
        // anything is drawn.
        var y0 = sY.toFloat()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = context.dip(1).toFloat()
        paint.pathEffect = DashPathEffect(
            floatArrayOf(context.dip(6).toFloat(), context.dip(10).toFloat()),
            0.toFloat()
        )

        val lineCount = this.lineCount
        for (i in 0 until lineCount) {
            val y: Float
            if (i < lineCount) {
                val rect = Rect()
                this.getLineBounds(i, rect)
                if (i == 0) {
                    // With several lines, the first rule goes 10 dp above the first line's bottom,
                    // and that line's real height becomes the step sY.
                    if (lineCount>1) {
                        y0 = rect.bottom.toFloat() - context.dip(10)
                        sY = rect.bottom - rect.top
                    } else {
                        // A lone line gets its rule 10 dp below its bottom instead.
                        y0 =  rect.bottom.toFloat() + context.dip(10)
                    }
                } else {
                    val lineWidth = layout.getLineWidth(i)
                    if (rect.bottom > y0) {
                        y0 = rect.bottom.toFloat() - context.dip(10)
                    }
                }
                y = sY + y0
            } else if (i == 0) {
                y = y0
            } else {
                y = sY + y0
            }

            val path = Path()
            path.moveTo(0f + paddingLeft, y0)
            path.lineTo(this.right.toFloat() - paddingRight, y0)
            canvas?.drawPath(path,paint)
            y0 = y
        }
        super.onDraw(canvas)
    }

}

/*
 * An EditText that draws dashed horizontal rules like notepaper and forwards selection changes to
 * an optional callback. onDraw works out how many rules to draw from the view height and the text
 * line count. It draws them with a lazily built paint and then lets the base class draw the text
 * on top.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.melrenia.des.utils.dip

class MyNote : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var dashColor = Color.parseColor("#E0CBAB")
    /**
     * The paint is built on the first draw, so changing dashColor after that does not recolour it.
     */
    val mPaint by lazy {
        val mPaint = Paint()
        mPaint.color = dashColor
        mPaint.setAntiAlias(true)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = context.dip(1).toFloat()
        mPaint.pathEffect = DashPathEffect(
            floatArrayOf(context.dip(6).toFloat(), context.dip(10).toFloat()),
            0.toFloat()
        )
        mPaint
    }
    var defaultConter = 10

    override fun onDraw(canvas: Canvas) {
        // This gives enough rules to fill the visible height. For example, a height of 300 with
        // lineHeight 40 gives 300/40+1 = 8.
        if (this.height > 0 ) { defaultConter = this.height / this.lineHeight + 1 }
        var lineCounts: Int
        val lineHeight = this.lineHeight

        val lineCount = this.lineCount
        lineCounts = lineCount + 1
        // defaultConter is used when it exceeds the text line count. Otherwise one rule is drawn
        // past the last text line.
        defaultConter.also { if (it > lineCount) lineCounts=it }


        for (i in 1..lineCounts) {
            // Each rule sits 10 dp above the bottom of line slot i.
            val y = (lineHeight * i).toFloat() - context.dip(10)
            val path = Path()
            path.moveTo(0f + paddingLeft, y)
            path.lineTo(this.right.toFloat() - paddingRight, y)
            canvas?.drawPath(path,mPaint)
        }

        super.onDraw(canvas)
    }
    private var onSelectedListener:((Int,Int)->Unit)? = null
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectedListener?.invoke(selStart,selEnd)
    }
    /** 获取自定义的一些 文字选择 状态 **/
    fun setonSelectionChanged(onSelectedListener:((Int,Int)->Unit)) {
        this.onSelectedListener = onSelectedListener
    }
}

package com.brivonia.wzhxl.widget.spot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.takusemba.spotlight.Target

/**
 * The guide's overlay: the background colour over the whole screen with every target's shape cut
 * out of it, so all the spots show at once; the overlay view lies on top.
 */
class SpotlightViewMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @ColorInt private val backgroundColor: Int,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var targets: Array<Target> = emptyArray()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    fun setTargets(targets: Array<Target>) {
        this.targets = targets
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        targets.forEach { it.shape?.draw(canvas, it.anchor, 1f, shapePaint) }
    }
}

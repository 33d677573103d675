/*
 * Draws concentric circles that grow outward from the view centre, each driven by its own
 * ValueAnimator, with colour, start radius, spacing, fill and fading read from XML attributes.
 * onMeasure builds the animators once the size is known and starts the last one. Each update
 * listener then starts the next circle in the list, wrapping to the first, once its own circle has
 * grown by the spacing, and calls invalidate. onDraw draws only circles whose animator has
 * started. Detaching cancels every animator, and reattaching restarts only the last one, whose
 * listener sets the chain going again.
 */
package com.melrenia.des.widget.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull

import com.evnevel.kcr.baselibs.R

class RippleView : View {
    private var mPaint: Paint? = null
    private var mColor = -1
    private var mDensity = 1
    private var mIsFill = false
    private var mIsAlpha = true
    /**
     * Holds three circles from init onward, with indices 0, 1 and 2.
     */
    private val mRipples: MutableList<Circle>
    /**
     * Start radius in pixels once init has run.
     */
    private var mRid = 0f
    private var mColorAlpha = 255
    /**
     * Set on the first measure with a non-zero size; it stops animators from being rebuilt on
     * later measures or reattaches.
     */
    private var isStart = false
    private var sqrtNumber = 0
    private var mWidth = 0f
    private var mHeight = 0f
    private var mSpeed = 1

    /**
     * width is the circle's current radius in pixels and alpha its paint alpha, both rewritten by
     * its animator.
     */
    inner class Circle(var width: Float, var alpha: Int, var index: Int = 0, var valueAnimator: ValueAnimator? = null){

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    constructor(context: Context?) : super(context) {
        init(null)
    }

    /**
     * 绘制向外扩散的圆, 半径超过对角线一半时移除
     */
    private fun drawOutCircle(canvas: Canvas) {
        canvas.save()
        // Half the diagonal, e.g. a 120 x 90 view gives 75.
        sqrtNumber = (Math.sqrt((mWidth * mWidth + mHeight * mHeight).toDouble()) / 2).toInt()
        val size: Int = mRipples.size
        for (i in 0 until size) {
            val circle: Circle = mRipples.get(i)
            mPaint!!.setAlpha(circle.alpha)
            canvas.drawCircle(
                mWidth / 2,
                mHeight / 2,
                circle.width - mPaint!!.getStrokeWidth(),
                mPaint!!
            )
            if (circle.width > sqrtNumber) {
                mRipples.removeAt(i)
            } else {
                // Alpha falls linearly with radius, e.g. radius 30 of 75 gives 255 - 30 * 3.4 =
                // 153.
                circle.alpha = (255 - circle.width * (255.toDouble() / sqrtNumber)).toInt()
                circle.width++
            }
        }

        // 达到刷新界面的真正目的。
        invalidate()
        canvas.restore()
    }

    /**
     * 画圆
     */
    private fun drawInCircle(canvas: Canvas) {
        canvas.save()
        mRipples.forEach {
            val valueAnimator = it.valueAnimator
            // Circles whose animator has not yet been started by the chain are not drawn.
            if (valueAnimator != null && valueAnimator.isStarted) {
                if (mIsAlpha) {
                    mPaint!!.setAlpha(it.alpha)
                }
                canvas.drawCircle(
                    mWidth / 2,
                    mHeight / 2,
                    it.width - mPaint!!.getStrokeWidth(),
                    mPaint!!
                )
            }
        }
        canvas.restore()
    }

    /**
     * With no attrs the defaults stay: colour -1 (opaque white), start radius 0 and mIsAlpha true.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typeArray: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.mRippleView
            )
            mRid = typeArray.getInt(R.styleable.mRippleView_cRid, 10).toFloat()
            mColor = typeArray.getColor(R.styleable.mRippleView_cColor, Color.BLUE)
            mSpeed = typeArray.getInt(R.styleable.mRippleView_cSpeed, 1)
            mDensity = typeArray.getInt(R.styleable.mRippleView_cDensity, 10)
            mIsFill = typeArray.getBoolean(R.styleable.mRippleView_cIsFill, false)
            mIsAlpha = typeArray.getBoolean(R.styleable.mRippleView_cIsAlpha, false)
            typeArray.recycle()
        }
        mColorAlpha = Color.alpha(mColor)
        mPaint = Paint()
        mPaint!!.setColor(mColor)
        mPaint!!.strokeWidth = context.dip(1).toFloat()
        if (mIsFill) {
            mPaint!!.style = Paint.Style.FILL
        } else {
            mPaint!!.style = Paint.Style.STROKE
        }
        mPaint!!.strokeCap = Paint.Cap.ROUND
        mPaint!!.setAntiAlias(true)
        // The attribute value is treated as a diameter in dp, e.g. cRid 10 at density 2 gives 20
        // px, so a 10 px radius.
        mRid = context.dip(mRid) / 2.0f
        // All three circles start at mRid with the colour's own alpha.
        mRipples.add(Circle(mRid, mColorAlpha))
        mRipples.add(Circle(mRid, mColorAlpha, 1))
        mRipples.add(Circle(mRid, mColorAlpha, 2))
        // Spacing in dp becomes pixels, e.g. 10 dp at density 2 gives 20 px.
        mDensity = context.dip(mDensity)

    }

    /**
     * Runs after the super call but before each secondary constructor's body, so the list exists
     * when init(attrs) adds to it.
     */
    init {
        mRipples = mutableListOf()
    }

    /**
     * Cancelling leaves isStart true, so the existing animators are reused when the view is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mRipples.forEach {
            it.valueAnimator?.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators already built by onMeasure are restarted after a reattach.
        if (isStart) {
            mRipples.last().valueAnimator?.start()
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawInCircle(canvas)
    }

    /**
     * Any mode other than EXACTLY falls back to 120 dp, so wrap_content yields a 120 dp square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        mWidth = if (widthModel == MeasureSpec.EXACTLY) widthSize.toFloat() else context.dip(
            120
        ).toFloat()
        mHeight = if (heightModel == MeasureSpec.EXACTLY) heightSize.toFloat() else context.dip(
            120
        ).toFloat()
        // Animators are built only once, so their end radius stays at half the width seen on this
        // first measure.
        if (mWidth != 0f && mHeight != 0f) {
            if (!isStart) {
                isStart = true
                mRipples.forEachIndexed { index, it ->
                    if (it.valueAnimator == null){
                        // Radius grows from mRid to half the width over four seconds, slowing
                        // toward the end.
                        it.valueAnimator = ValueAnimator.ofFloat(mRid, mWidth / 2)
                        it.valueAnimator?.let { animator ->
                            animator.duration = 4 * 1000L
                            animator.interpolator = DecelerateInterpolator()
                            animator.addUpdateListener { animation: ValueAnimator ->
                                val value = animation.animatedValue as Float
                                it.width = value
                                // Alpha fades to 0 at the end radius, e.g. width 200 and value 50
                                // give scale 0.5, so alpha 127 for a colour alpha of 255.
                                val scale = 1.0f - value / (mWidth / 2)
                                it.alpha = (mColorAlpha * scale).toInt()
                                // 扩散距离达到间隔后启动下一个圆, 最后一个之后回到第一个
                                if (value - mRid >= mDensity){
                                    val nextIndex = index + 1
                                    if (nextIndex < mRipples.size){
                                        val next = mRipples[nextIndex]
                                        if (next.valueAnimator?.isRunning.toBooleanNonNull().not()) {
                                            next.valueAnimator?.start()
                                        }
                                    }
                                    else{
                                        val first = mRipples[0]
                                        if (first.valueAnimator?.isRunning.toBooleanNonNull().not()) {
                                            first.valueAnimator?.start()
                                        }
                                    }
                                }
                                // 达到刷新界面的真正目的。
                                invalidate()
                            }
                        }

                    }

                }
                // Starting the last circle first means the order is index 2, then 0, then 1, then
                // 2 again.
                mRipples.last().valueAnimator?.start()
            }
        }
        // Replaces the size set by super.onMeasure with the computed size, truncated to whole
        // pixels.
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
    }

}

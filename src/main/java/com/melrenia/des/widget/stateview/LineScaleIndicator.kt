/*
 * A loading indicator that draws five rounded vertical bars and animates each bar's vertical scale
 * from SCALE up to full size and back. onCreateAnimators builds one animator per bar, and each
 * animator writes its current value into the shared scaleYFloats array and requests a redraw. draw
 * reads that array to scale each bar. Staggered start delays turn the bars into a wave, and each
 * animator calls start() 500 ms after it ends.
 */
package com.melrenia.des.widget.stateview

import io.reactivex.android.schedulers.AndroidSchedulers

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.listeners.OnAnimatorListener
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LineScaleIndicator : Indicator() {

    internal var scaleYFloats = floatArrayOf(SCALE, SCALE, SCALE, SCALE, SCALE)

    override fun draw(canvas: Canvas, paint: Paint) {
        // Integer division splits the width into 11 units, and bar i is centred at (2i+2) units
        // minus half a unit. For example, a width of 110 gives centres at 15, 35, 55, 75 and 95.
        val lineWidth = (width / 11).toFloat()
        val lineHeight = (height / 2).toFloat()

        for (i in scaleYFloats.indices) {
            canvas.save()
            val translateX = lineWidth * (i * 2 + 2) - lineWidth / 2
            canvas.translate(translateX, lineHeight)
            canvas.scale(1f, scaleYFloats[i])
            val rectF =
                RectF(-lineWidth / 2, -height / 2.5f, lineWidth / 2, height / 2.5f)
            canvas.drawRoundRect(rectF,5f,5f,paint)
            canvas.restore()
        }
    }

    override fun onCreateAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        for (i in scaleYFloats.indices) {
            val scaleAnim = ValueAnimator.ofFloat(
                SCALE,
                1f,
                SCALE
            )
            scaleAnim.duration = 500
            // Gives delays of 0, 50, 100, 150 and 200 ms, which stagger the bars into a wave.
            scaleAnim.startDelay = (i * 50).toLong()
            scaleAnim.interpolator = LinearInterpolator()
            addUpdateListener(scaleAnim) { animation ->
                scaleYFloats[i] = animation.animatedValue as Float
                postInvalidate()
            }

            val listener = object : OnAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    //从头再来
                    Observable.just(animation)
                        .delay(
                        500,
                        TimeUnit.MILLISECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ start() }, {
                            // A failed restart is shown as a toast rather than thrown.
                            toastException(it)
                        })
                }
            }
            addListener(scaleAnim,listener)
            addListenerDelay(scaleAnim,scaleAnim.startDelay)
            scaleAnim.addListener(listener)
            animators.add(scaleAnim)
        }

        return animators
    }

    companion object {
        /**
         * Serves as both the start and end value of each animation and the initial scale of every
         * bar.
         */
        val SCALE = 0.4f
    }
}

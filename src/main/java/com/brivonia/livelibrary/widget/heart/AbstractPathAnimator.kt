/*
 * Builds a random upward path for a heart view from settings that fromTypeArray reads once from
 * the HeartLayout attributes into Config. Subclasses implement start and call createPath to get
 * the curve they animate along.
 */
package com.brivonia.livelibrary.widget.heart

import android.content.res.TypedArray
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import com.brivonia.livelibrary.R
import java.util.Random

/**
 * Moves a heart view from the bottom of its parent up along a random curve; the curve's shape
 * comes from the HeartLayout attributes.
 */
abstract class AbstractPathAnimator(protected val mConfig: Config) {
    private val mRandom = Random()

    /** A curve from the bottom start point up to the top of the parent. */
    fun createPath(view: View, factor: Int): Path {
        // Each x is an offset in [0, xRand), later shifted by xPointFactor, so the two bends land
        // at different random spots.
        var x = mRandom.nextInt(mConfig.xRand)
        var x2 = mRandom.nextInt(mConfig.xRand)
        val y = view.height - mConfig.initY
        // With the attribute defaults and a 1000 px view, y is 925. With factor 1, y2 lies between
        // 431 and 475, y3 is 225 above y2, and the path ends 450 above y3. A larger factor makes
        // the climb to y2 longer.
        val y2 = y - mRandom.nextInt(mConfig.animLengthRand) * factor - mConfig.animLength * factor
        val y3 = y2 - mConfig.animLength / 2
        x = mConfig.xPointFactor + x
        x2 = mConfig.xPointFactor + x2
        val path = Path()
        path.moveTo(mConfig.initX.toFloat(), y.toFloat())
        path.cubicTo(mConfig.initX.toFloat(), (y - mConfig.bezierFactor).toFloat(), x.toFloat(), (y2 + mConfig.bezierFactor).toFloat(), x.toFloat(), y2.toFloat())
        path.quadTo(x2.toFloat(), y3.toFloat(), x2.toFloat(), (y3 - mConfig.animLength).toFloat())
        return path
    }

    abstract fun start(child: View, parent: ViewGroup)

    class Config {
        var initX = 0
        var initY = 0
        // Both start at 1 because Random.nextInt needs a positive bound. fromTypeArray keeps them
        // at least 1 for the same reason.
        var xRand = 1
        var animLengthRand = 1
        var bezierFactor = 0
        var xPointFactor = 0
        var animLength = 0
        var heartWidth = 0
        var heartHeight = 0
        var animDuration = 3000

        companion object {
            fun fromTypeArray(a: TypedArray): Config {
                val config = Config()
                config.initX = a.getDimensionPixelOffset(R.styleable.HeartLayout_initX, 90)
                config.initY = a.getDimensionPixelOffset(R.styleable.HeartLayout_initY, 75)
                config.xRand = a.getDimensionPixelOffset(R.styleable.HeartLayout_xRand, 60).coerceAtLeast(1)
                config.animLength = a.getDimensionPixelOffset(R.styleable.HeartLayout_animLength, 450)
                config.animLengthRand = a.getDimensionPixelOffset(R.styleable.HeartLayout_animLengthRand, 45).coerceAtLeast(1)
                // Read as a plain integer, not a dimension, so it is not scaled by screen density.
                config.bezierFactor = a.getInteger(R.styleable.HeartLayout_bezierFactor, 6)
                config.xPointFactor = a.getDimensionPixelOffset(R.styleable.HeartLayout_xPointFactor, 90)
                config.heartWidth = a.getDimensionPixelOffset(R.styleable.HeartLayout_heart_width, 60)
                config.heartHeight = a.getDimensionPixelOffset(R.styleable.HeartLayout_heart_height, 60)
                config.animDuration = a.getInteger(R.styleable.HeartLayout_anim_duration, 3000)
                return config
            }
        }
    }
}

/*
 * Animates one heart per start call. The child is added to the parent at the configured size,
 * moved along a createPath curve by a custom Animation, and then removed.
 */
package com.brivonia.livelibrary.widget.heart

import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import java.util.concurrent.atomic.AtomicInteger

/**
 * Adds the heart to the parent, moves it along its path while it fades and grows, and removes it
 * at the end.
 */
class PathAnimator(config: Config) : AbstractPathAnimator(config) {
    /**
     * Counts the hearts in flight and is passed as the factor to createPath, so a heart started
     * while others are running climbs higher. It drops by one when a heart ends.
     */
    private val mCounter = AtomicInteger(0)

    override fun start(child: View, parent: ViewGroup) {
        parent.addView(child, ViewGroup.LayoutParams(mConfig.heartWidth, mConfig.heartHeight))
        val anim = FloatAnimation(createPath(parent, mCounter.incrementAndGet()), child)
        anim.duration = mConfig.animDuration.toLong()
        anim.interpolator = LinearInterpolator()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Removal is posted to the parent's queue rather than done inside the end
                // callback.
                parent.post { parent.removeView(child) }
                mCounter.decrementAndGet()
            }
        })
        child.startAnimation(anim)
    }

    private class FloatAnimation(path: Path, private val view: View) : Animation() {
        private val pm = PathMeasure(path, false)
        private val length = pm.length
        private val pos = FloatArray(2)

        override fun applyTransformation(factor: Float, t: Transformation) {
            pm.getPosTan(length * factor, pos, null)
            t.matrix.setTranslate(pos[0], pos[1])
            // Scale grows over the first tenth of the run (factor 0.05 gives 0.75) and then stays
            // at 1. Alpha falls linearly to 0 at the end.
            val scale = if (factor < 0.1f) 0.5f + factor * 5 else 1f
            view.scaleX = scale
            view.scaleY = scale
            t.alpha = 1f - factor
        }
    }
}

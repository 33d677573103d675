/*
 * Runs a guide's life around one SpotlightViewMore. Both fades use the same duration and
 * interpolator. The listener hears onStarted as the fade-in begins and onEnded only after the view
 * has been removed.
 */
package com.brivonia.wzhxl.widget.spot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.ViewGroup
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Target

/** A guide built by [BuilderMore]: [start] fades the overlay in over [container], [finish] fades it out and removes it. */
class SpotlightMore(
    private val spotlight: SpotlightViewMore,
    private val targets: Array<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?,
) {
    fun start() {
        // The targets are set before the view is attached, so its first draw already cuts every
        // hole.
        spotlight.setTargets(targets)
        // Alpha is zeroed before addView so the overlay never shows at full opacity for a frame.
        spotlight.alpha = 0f
        container.addView(spotlight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ObjectAnimator.ofFloat(spotlight, "alpha", 0f, 1f).apply {
            duration = this@SpotlightMore.duration
            interpolator = this@SpotlightMore.interpolator
        }.start()
        listener?.onStarted()
    }

    fun finish() {
        // Fading from the current alpha lets finish run in the middle of the fade-in without a
        // jump.
        ObjectAnimator.ofFloat(spotlight, "alpha", spotlight.alpha, 0f).apply {
            duration = this@SpotlightMore.duration
            interpolator = this@SpotlightMore.interpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(spotlight)
                    listener?.onEnded()
                }
            })
        }.start()
    }
}

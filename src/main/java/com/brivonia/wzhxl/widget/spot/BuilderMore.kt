/*
 * Collects settings for a spotlight overlay through chained setters, each returning the same
 * builder, and turns them into a SpotlightMore in build(). Every setting except the targets has a
 * default, so a setTargets overload must run before build(), or build() throws. build() puts the
 * optional overlay view inside a new SpotlightViewMore tinted with the chosen color. It then
 * passes that view, the target array, the timing, the listener and a root view group to
 * SpotlightMore.
 */
package com.brivonia.wzhxl.widget.spot

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Target
import java.util.concurrent.TimeUnit

class BuilderMore(private val activity: Activity) {

    companion object {
        private val DEFAULT_DURATION = TimeUnit.SECONDS.toMillis(1)
        private val DEFAULT_ANIMATION = DecelerateInterpolator(2f)
        @ColorInt
        private val DEFAULT_OVERLAY_COLOR = 0x06000000
    }

    /**
     * Stays null until a setTargets overload runs, and build() checks it before use.
     */
    private var targets: Array<Target>? = null
    /**
     * The default is one second, so 1000 ms.
     */
    private var duration = DEFAULT_DURATION
    private var interpolator: TimeInterpolator = DEFAULT_ANIMATION
    @ColorInt
    private var backgroundColor = DEFAULT_OVERLAY_COLOR
    var overlay: View? = null
    private var container: ViewGroup? = null
    private var listener: OnSpotlightListener? = null


    fun build(): SpotlightMore {
        val spotLightView = SpotlightViewMore(activity, backgroundColor = backgroundColor).apply {
            removeAllViews()
            // The overlay fills the whole spotlight view; with no overlay the view stays empty
            // after removeAllViews().
            this@BuilderMore.overlay?.let { addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        }
        requireNotNull(targets) { "targets should not be null. " }
        // With no container set, the spotlight attaches over the activity window's decor view.
        val root = container ?: activity.window.decorView as ViewGroup
        return SpotlightMore(spotLightView, targets!!, duration, interpolator, root, listener)
    }

    fun setAnimation(interpolator: TimeInterpolator): BuilderMore {
        this.interpolator = interpolator
        return this
    }

    fun setBackgroundColor(@ColorInt backgroundColor: Int): BuilderMore {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int): BuilderMore {
        // Resolves the resource to a color value now, through the activity, and stores only that
        // value; a later call to either color setter replaces it.
        this.backgroundColor = ContextCompat.getColor(activity, backgroundColorRes)
        return this
    }

    fun setContainer(container: ViewGroup): BuilderMore {
        this.container = container
        return this
    }

    fun setDuration(duration: Long): BuilderMore {
        this.duration = duration
        return this
    }

    fun setOnSpotlightListener(listener: OnSpotlightListener): BuilderMore {
        this.listener = listener
        return this
    }

    fun setOverlay(overlay: View?): BuilderMore {
        this.overlay = overlay
        return this
    }

    fun setTargets(vararg targets: Target): BuilderMore {
        require(targets.isNotEmpty()) { "targets should not be empty. " }
        // The spread copies the varargs into a new array that the builder keeps.
        this.targets = arrayOf(*targets)
        return this
    }

    fun setTargets(targets: List<Target>): BuilderMore {
        require(targets.isNotEmpty()) { "targets should not be empty. " }
        this.targets = targets.toTypedArray()
        return this
    }


}

/*
 * Builds an ImageView that plays the APNG animation from the raw ic_main_farm resource, starting
 * playback before the drawable is set, for use as an AndroidView factory.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import android.widget.ImageView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.brivonia.wzhxl.R
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

val FarmAnimationViewFactory = { ctx: Context ->
    ImageView(ctx).apply {
        val target = ResourceStreamLoader(ctx, R.raw.ic_main_farm)
        val apngDrawable = APNGDrawable(target)
        apngDrawable.start()
        setImageDrawable(apngDrawable)

    }
}

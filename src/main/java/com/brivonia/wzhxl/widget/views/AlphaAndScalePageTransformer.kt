/*
 * Scales ViewPager pages down as they move away from the centre, pivoting each page on the edge
 * closest to the centre page.
 */
package com.brivonia.wzhxl.widget.views

import android.view.View
import androidx.viewpager.widget.ViewPager

class AlphaAndScalePageTransformer (var scale:Float=0.88f) : ViewPager.PageTransformer {

    val SCALE_MAX = scale

    val ALPHA_MAX = 0.5f

    override fun transformPage(page: View, position: Float) {
        // Both branches give 1 minus (1 - SCALE_MAX) times the distance; with 0.88, position -0.5
        // or 0.5 gives 0.94, and ±1 gives 0.88.
        val scale = if (position < 0f) 1f + (1f - SCALE_MAX) * position else 1f + (SCALE_MAX - 1f) * position
        when {
            position < 0 -> {
                //向左切换效果
                page.pivotX = page.width.toFloat()
                page.pivotY = page.height / 2f
            }
            else -> {
                //向右切换效果
                page.pivotX = 0f
                page.pivotY = page.height / 2f
            }
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}

/*
 * Swaps a tab's image view to the bean's static image resource once its animated drawable finishes
 * playing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.melrenia.des.common.model.HomeTabBean

class AnimationEndCallback(private val bean: HomeTabBean) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        val resImg = bean.resImg
        // If the bean has no resource id or no image view, the view is left as the animation ended
        // it.
        if (resImg != null) {
            bean.imgView?.setImageResource(resImg)
        }
    }
}

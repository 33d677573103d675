/*
 * Glide target that passes each loaded drawable to onReady and does nothing when the load is
 * cleared.
 */
package com.brivonia.wzhxl.module_chat.play

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ResourceReadyTarget(val onReady:(t: Drawable) -> Unit):CustomTarget<Drawable>(){
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        onReady?.invoke(resource)
    }
}

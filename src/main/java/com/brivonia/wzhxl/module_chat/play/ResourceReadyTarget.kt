package com.brivonia.wzhxl.module_chat.play

import android.graphics.drawable.Drawable

import m1.c_2

import n1.b_2

/**
 * Passes each loaded drawable to onReady; clearing needs no cleanup here.
 */
class ResourceReadyTarget(val onReady:(t: Drawable) -> Unit):c_2<Drawable>(){
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Drawable, transition: b_2<in Drawable>?) {
        onReady?.invoke(resource)
    }
}

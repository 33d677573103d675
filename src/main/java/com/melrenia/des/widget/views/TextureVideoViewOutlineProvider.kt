/*
 * Gives a view a rounded-rectangle outline covering its measured size, so a view that clips to its
 * outline shows rounded corners.
 */
package com.melrenia.des.widget.views

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

import androidx.annotation.RequiresApi

import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toIntOrZero

/**
 *  示例
 *  val outlineProvider: ViewOutlineProvider = TextureVideoViewOutlineProvider(10)
 *  mTextureVideoView.clipToOutline = true
 *  mTextureVideoView.outlineProvider = outlineProvider
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class TextureVideoViewOutlineProvider(var cornor: Int = 4) : ViewOutlineProvider() {
    /**
     * cornor is in dp and converted to pixels, e.g. the default 4 at density 3 gives a 12 px
     * radius; the rectangle uses measured, not laid-out, size.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        val l = Rect(0, 0, view?.measuredWidth.toIntOrZero(), view?.measuredHeight.toIntOrZero())
        outline?.setRoundRect(l, view?.context?.dip(cornor).toIntOrZero().toFloat())
    }
}

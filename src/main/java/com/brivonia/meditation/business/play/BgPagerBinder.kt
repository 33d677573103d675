/*
 * Binds one background pager page: it blurs the image of the bgmList entry at position into the
 * page's image view, draws a vertical gradient over it and makes a tap hide the play controls.
 */
package com.brivonia.meditation.business.play

import android.view.View
import android.widget.ImageView
import com.brivonia.meditation.R
import com.brivonia.meditation.ViewIds
import com.melrenia.des.utils.blur
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.toBooleanNonNull

internal class BgPagerBinder(
    private val play: ActivitySpecialPlay,
) : ((View, Int) -> Unit) {

    private fun onBgClick(play: ActivitySpecialPlay, view: View) {
        // The title view's selected flag goes along as the second argument; a missing binding
        // yields null before toBooleanNonNull.
        play.setPlayControlsVisible(false, play.binding?.tvPlayTitle?.isSelected.toBooleanNonNull())
    }

    override fun invoke(itemView: View, position: Int) {
        val imgBg = itemView.findViewById<ImageView>(ViewIds.img_play_bg_pager)
        val gradView = itemView.findViewById<View>(ViewIds.v_play_grad)
        val bgBean = play.bgmList[position]

        imgBg?.blur(bgBean.background)
        gradView?.gradient(
            play.colorRes(R.color.alpha_24_black),
            play.colorRes(R.color.transparent),
            270
        )
        itemView.setOnClickListener { view -> onBgClick(play, view) }
    }
}

/*
 * Hides the navigation bar through ImmersionBar and, when the play arrow is visible, also shows
 * the play info text.
 */
package com.brivonia.meditation.business.play

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewVisible

internal class SpecialPopSetup(private val play: ActivitySpecialPlay) : (() -> Unit) {

    override fun invoke() {
        try {
            //隐藏导航栏
            val immersionBar = ImmersionBar.with(play, false)!!
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            immersionBar.init()
        } catch (e: Exception) {
        }
        val isVisible = play.binding?.imgPlayArrow?.isVisiable().toBooleanNonNull()
        if (isVisible) {
            play.binding?.tvPlayInfo?.viewVisible()
        }
    }

}

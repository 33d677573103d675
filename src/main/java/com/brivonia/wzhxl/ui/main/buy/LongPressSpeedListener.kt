/*
 * Turns a long press on the left third of the screen into 2x playback: it flags the activity as
 * round-clicking and sets the presenter's speed.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.view.GestureDetector
import android.view.MotionEvent
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero

class LongPressSpeedListener(private val activity: VideoPlayVActivity) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        super.onLongPress(e)
        val rawx = e.rawX.toInt()
        // Integer division: on a 1080 px display the limit is 360, so a press at rawX 200 counts
        // as left and one at 400 does not.
        val width = DensityUtil.getDisplayWidth(activity) / 3
        val isLeft = rawx.toIntOrZero() < width

        LogUtils.logd("roundClick onLongPress $isLeft width=$width rawx=$rawx")
        if (isLeft.toBooleanNonNull()) {
            activity.setRoundClicking(true)
            activity.mPresenter.setSpeed(2.0f)
        }
    }


}

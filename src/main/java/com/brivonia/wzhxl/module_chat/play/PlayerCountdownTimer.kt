/*
 * Sets model.playing to false three seconds after start is called. The one-second ticks are
 * ignored.
 */
package com.brivonia.wzhxl.module_chat.play

import android.os.CountDownTimer

internal class PlayerCountdownTimer(private val model: PraticeResultModel) :
    CountDownTimer(3000L, 1000L) {
    override fun onFinish() {
        model.playing = false
    }

    override fun onTick(millisUntilFinished: Long) = Unit

}

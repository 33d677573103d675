/*
 * Waits once, then reloads the model's book data. Duration and interval are both taken from the
 * shared quotient, so a quotient of 5000 fires onFinish after about 5 s. Ticks do nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class ExpiryCountDownTimer(
    quotient: Ref.LongRef,
    private val model: MainModel
) : CountDownTimer(quotient.element, quotient.element) {
    override fun onTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        model.loadBookData()
    }
}

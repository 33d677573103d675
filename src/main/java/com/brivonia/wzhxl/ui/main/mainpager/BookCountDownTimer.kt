/*
 * Runs a countdown label that updates once a minute for a book recommendation. The Ref cells are
 * shared with the code that creates the timer, so later writes to the end time and activity info
 * are seen on both sides.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.os.CountDownTimer
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

/**
 * The total duration is read from remainingRef only once, at construction. The tick interval is
 * fixed at 60,000 ms.
 */
class BookCountDownTimer(
    remainingRef: Ref.LongRef,
    endRef: Ref.LongRef,
    private val model: MainModel,
    activityRef: Ref.ObjectRef<NewbieActInfoBean?>,
    bookBean: BookRecomBean,
    startRef: Ref.LongRef
) : CountDownTimer(
    remainingRef.element,
    60 * 1000
) {
    private val activityRef = activityRef
    private val bookBean = bookBean
    private val startRef = startRef
    private val endRef = endRef

    override fun onFinish() {
        model.setCountdownText("")
        // loop's return value is written back into the shared cell, so the creator sees the new
        // activity info.
        activityRef.element = model.loop(activityRef.element, bookBean, startRef.element)
    }

    override fun onTick(millisUntilFinished: Long) {
        // The shown time is worked out from the shared end time, not from millisUntilFinished. For
        // example, an end time 90,000 ms ahead gives a countdown of 90000.
        val countdown = endRef.element - System.currentTimeMillis()
        val timeStr = DateUtil.formatMillisToTime(countdown)
        LogUtils.logd("CountDownTimer days=$timeStr")
        model.setCountdownText(timeStr)
    }

}

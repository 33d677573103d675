/*
 * A countdown that ticks once per second for a PracticeModel and drives its timeline from the
 * model's current point in timelinePointData. While it runs, each tick stores the remaining millis
 * in the model and publishes a "text(Ns)" button label, but only for TYPE_1 or TYPE_4 practice
 * whose point has CONFIG_KEY_1 or CONFIG_KEY_2. On finish it looks the current point up in
 * getTimelinePoints(). For TYPE_1 it re-schedules the following point. For TYPE_4 it shows the
 * next point or reports the end of practice.
 */
package com.brivonia.wzhxl.ui.practice

import android.os.CountDownTimer
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero

class CountdownTimer(millisInFuture: Long, private val model: PracticeModel) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        // Reset before branching, so the log line below always prints -1.
        model.remainingTime= -1L
        val listWord = model.timelinePointData.value as TimeLinePointBean?
        val currentPosition = model.getTimelinePoints().indexOf(listWord)
        LogUtils.logd(model.getLogTag()+" startCountdown onFinish listWord   tempmillisUntilFinished=${model.remainingTime} currentPosition=$currentPosition size=${model.getTimelinePoints().size}")
        if (currentPosition >= 0) {
            val nextPosition = currentPosition + 1
            if (model.getPracticeType() == PracticeModel.TYPE_1) {
                if (listWord?.key == PracticeModel.CONFIG_KEY_1) {
                    val nextBean =
                        if (model.getTimelinePoints().size > nextPosition) model.getTimelinePoints()[nextPosition] else model.getTimelinePoints()[0]
                    model.incrementInteractive()
                    // The next point is scheduled displayInterval after the current time.
                    nextBean.showTime = model.getCurrentTime() + listWord?.config?.displayInterval.toIntOrZero()
                    model.addTimelinePoint(nextBean)
                    // Posting null clears the current point after the next one has been queued.
                    model.timelinePointData.postValue(null)
                }
            }  else  if (model.getPracticeType() == PracticeModel.TYPE_4) {
                if (listWord?.key == PracticeModel.CONFIG_KEY_2) {
                    model.incrementInteractive()
                    // When the finished point is the last one, there is no next point, so the
                    // practice end is reported instead.
                    if (model.getTimelinePoints().size > nextPosition) {
                        val nextBean = model.getTimelinePoints()[nextPosition]
                        nextBean.showTime = model.getCurrentTime()
                        val displaySeconds = model.getDisplaySeconds(nextBean.config)
                        // The point's window runs from now to now plus the display seconds that
                        // the model derives from its config.
                        nextBean.endTime = model.getCurrentTime() + displaySeconds
                        model.showNextTimeline(nextBean)
                    }else{
                        model.reportPracticeEnd()
                    }
                }
            }else{
                model.timelinePointData.postValue(null)
            }
        } else {
            LogUtils.logd(model.getLogTag()+" listWord ${model.getCurrentTime()}   ")
            if (model.getPracticeType() == PracticeModel.TYPE_1) {
                if (listWord?.key == PracticeModel.CONFIG_KEY_1) {
                    model.incrementInteractive()
                }
            }
            model.timelinePointData.postValue(null)
        }
    }


    override fun onTick(millisUntilFinished: Long) {
        val listWord = model.timelinePointData.value as TimeLinePointBean?
        if (model.getPracticeType() == PracticeModel.TYPE_1|| model.getPracticeType() == PracticeModel.TYPE_4) {
            // This tests config.key, while onFinish tests the point's own key.
            if (listWord?.config?.key == PracticeModel.CONFIG_KEY_2||listWord?.config?.key == PracticeModel.CONFIG_KEY_1) {
                model.remainingTime = millisUntilFinished
                // Integer division floors the value, so 4999 ms shows as "text(4s)".
                val tempmillisUntilFinished = (millisUntilFinished / 1000).toInt()
                val text = listWord?.config?.guidance?.interactionButton?.text
                val buttonText = "$text(${tempmillisUntilFinished}s)"
                model.progressFlow.value=buttonText
                LogUtils.logd(model.getLogTag()+" startCountdown onTick  millisUntilFinished=$millisUntilFinished $buttonText")
            }
        } else {
            LogUtils.logd(model.getLogTag()+" startCountdown onTick  millisUntilFinished=$millisUntilFinished")
        }
    }
}

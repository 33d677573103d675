package com.brivonia.wzhxl.ui.practice

import android.os.CountDownTimer
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero

/**
 * Ticks every 1000 ms; when it finishes, the practice moves to the next timeline point or ends.
 */
class CountdownTimer(millisInFuture: Long, private val model: PracticeModel) : CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        // -1 marks that no countdown is running.
        model.remainingTime= -1L
        val listWord = model.timelinePointData.value as TimeLinePointBean?
        val currentPosition = model.timelinePoints.indexOf(listWord)
        LogUtils.logd(model.logTag+" startCountdown onFinish listWord   tempmillisUntilFinished=${model.remainingTime} currentPosition=$currentPosition size=${model.timelinePoints.size}")
        if (currentPosition >= 0) {
            val nextPosition = currentPosition + 1
            if (model.practiceType == PracticeModel.type1) {
                if (listWord?.key == PracticeModel.configKey1) {
                    val nextBean =
                        if (model.timelinePoints.size > nextPosition) model.timelinePoints[nextPosition] else model.timelinePoints[0]
                    model.incrementInteractive()
                    // For example, currentTime 30 and displayInterval 5 give a showTime of 35.
                    nextBean.showTime = model.currentTime + listWord?.config?.displayInterval.toIntOrZero()
                    model.addTimelinePoint(nextBean)
                    model.timelinePointData.postValue(null)
                }
            }  else  if (model.practiceType == PracticeModel.type4) {
                if (listWord?.key == PracticeModel.configKey2) {
                    model.incrementInteractive()
                    // For type4 there is no wrap, so finishing the last point ends the practice.
                    if (model.timelinePoints.size > nextPosition) {
                        val nextBean = model.timelinePoints[nextPosition]
                        nextBean.showTime = model.currentTime
                        val displaySeconds = model.getDisplaySeconds(nextBean.config)
                        nextBean.endTime = model.currentTime + displaySeconds
                        model.startTimelinePointOf(nextBean)
                    }else{
                        model.reportPracticeEnd()
                    }
                }
            }else{
                model.timelinePointData.postValue(null)
            }
        } else {
            LogUtils.logd(model.logTag+" listWord ${model.currentTime}   ")
            if (model.practiceType == PracticeModel.type1) {
                if (listWord?.key == PracticeModel.configKey1) {
                    model.incrementInteractive()
                }
            }
            model.timelinePointData.postValue(null)
        }
    }


    override fun onTick(millisUntilFinished: Long) {
        val listWord = model.timelinePointData.value as TimeLinePointBean?
        if (model.practiceType == PracticeModel.type1|| model.practiceType == PracticeModel.type4) {
            // Only points with either config key show the countdown on the button.
            if (listWord?.config?.key == PracticeModel.configKey2||listWord?.config?.key == PracticeModel.configKey1) {
                model.remainingTime = millisUntilFinished
                // Integer division truncates, so 4999 ms shows as "4s".
                val tempmillisUntilFinished = (millisUntilFinished / 1000).toInt()
                val text = listWord?.config?.guidance?.interactionButton?.text
                val text2 = "$text(${tempmillisUntilFinished}s)"
                model.progressFlow.value=text2
                LogUtils.logd(model.logTag+" startCountdown onTick  millisUntilFinished=$millisUntilFinished $text2")
            }
        } else {
            LogUtils.logd(model.logTag+" startCountdown onTick  millisUntilFinished=$millisUntilFinished")
        }
    }
}

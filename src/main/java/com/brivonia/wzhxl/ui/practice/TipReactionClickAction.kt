/*
 * Handles the avoidance-reaction click by timing the next two timeline points from the current
 * play time. The next point starts now, ends after its configured display seconds and is shown;
 * the point after it is queued.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toLongOrZero

internal class TipReactionClickAction(
  private val viewModel: PracticeModel,
  private val compose: PracticeCompose,
  private val timeLinePoint: State<TimeLinePointBean?>,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.readBean(timeLinePoint)?.isClick = true
    viewModel.incrementInteractive()

    val nextTime = PracticeCompose.readBean(timeLinePoint)?.nextTime
    nextTime?.apply {
      showTime = viewModel.getCurrentTime()
    }

    val dressDuration = viewModel.getDisplaySeconds(nextTime?.config)
    nextTime?.apply {
      // With showTime 100 and 5 display seconds, endTime becomes 105.
      endTime = showTime.toLongOrZero() + dressDuration
    }
    // Reads the bean from state again instead of reusing nextTime.
    viewModel.showNextTimeline(PracticeCompose.readBean(timeLinePoint)?.nextTime)

    // The point after the next one starts three units after the next one ends.
    val delayedGesture = nextTime?.nextTime
    delayedGesture?.also {
      // With endTime 105 this gives 108; a null endTime gives 3.
      it.showTime = nextTime?.endTime.toLongOrZero() + 3
    }
    delayedGesture?.let { viewModel.addTimelinePoint(it) }

    UpLogHelper.logDpTrainPlay("dptrain_practiceplay_click_reaction", "练习中_出现回避反应_点击", compose.upProperty)
  }
}

/*
 * Handles the too-difficult click: marks the point clicked, counts an interaction, switches the
 * player with true, loads config points from one unit past the current time, then logs the click.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.runtime.State
import com.brivonia.wzhxl.model.TimeLinePointBean
import com.melrenia.des.common.uplog.UpLogHelper

internal class DifficultClickAction(
  private val viewModel: PracticeModel,
  private val compose: PracticeCompose,
  private val timeLinePoint: State<TimeLinePointBean?>,
) : () -> Unit {
  override fun invoke() {
    PracticeCompose.readBean(timeLinePoint)?.isClick = true
    viewModel.incrementInteractive()
    viewModel.switchPlayer(true)
    viewModel.loadConfigPoints(viewModel.getCurrentTime() + 1, true)

    UpLogHelper.logDpTrainPlay("dptrain_practiceplay_click_difficult", "练习中_出现太难反应_点击", compose.upProperty)
  }
}
